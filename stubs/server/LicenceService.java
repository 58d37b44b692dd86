// Local replacement for the web licence servers: license.example (the licence check of
// TaskDispatcher kind 2, GET /wp-json/premium/v1/mobile/license) and premium.example (the sign-in
// session of tasks.TaskRunnable kind 4, POST /wp-json/df-premium/v1/mobile/session). It always
// refuses: no session is handed out and no device holds a licence.
package server;

import org.json.JSONObject;

public final class LicenceService {

    public void register(HttpStub server) {
        server.route("/wp-json/premium/v1/mobile/license", this::license);
        server.route("/wp-json/df-premium/v1/mobile/session", this::session);
    }

    /** GET ...license?device_id=ID with a bearer session: 401 without a session, else 403. */
    HttpStub.Response license(HttpStub.Request request) throws Exception {
        if (!"GET".equals(request.method)) {
            return refusal(405, "rest_no_route", "No route was found matching the URL and request method.");
        }
        String auth = request.header("Authorization");
        if (auth == null || !auth.startsWith("Bearer ") || auth.substring(7).trim().isEmpty()) {
            return refusal(401, "rest_not_logged_in", "A session is required.");
        }
        String device = request.param("device_id");
        if (device == null || device.isEmpty()) {
            return refusal(400, "rest_missing_callback_param", "Missing parameter(s): device_id");
        }
        return refusal(403, "license_inactive", "No active licence for this device.");
    }

    /** POST ...session with {"id_token", "device_id"}: 400 when either is missing, else 403. */
    HttpStub.Response session(HttpStub.Request request) throws Exception {
        if (!"POST".equals(request.method)) {
            return refusal(405, "rest_no_route", "No route was found matching the URL and request method.");
        }
        JSONObject body;
        try {
            body = new JSONObject(request.bodyText());
        } catch (Exception e) {
            return refusal(400, "rest_invalid_json", "Invalid JSON body passed.");
        }
        if (body.optString("id_token", "").isEmpty() || body.optString("device_id", "").isEmpty()) {
            return refusal(400, "rest_missing_callback_param", "Missing parameter(s): id_token, device_id");
        }
        return refusal(403, "premium_not_found", "No premium purchase is linked to this account.");
    }

    private static HttpStub.Response refusal(int status, String code, String message) throws Exception {
        JSONObject reply = new JSONObject()
                .put("code", code)
                .put("message", message)
                .put("data", new JSONObject().put("status", status));
        return HttpStub.Response.json(status, reply.toString());
    }
}
