package text;

/**
 * The helpers of app.text.StringFormatter under the name some callers import.
 */
public class StringFormatter extends app.text.StringFormatter {
}
