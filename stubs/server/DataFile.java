// Plumbing of the local replacements for the app's servers (see LocalServers): reads the small data
// files shipped beside them (stubs/server/*.csv).
package server;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DataFile {

    private DataFile() {
    }

    /**
     * The rows of a CSV data file as maps from the header's names to the values. The file is looked
     * for in the folder named by the system property carhud.server.data, then in stubs/server under
     * the working folder (the project root in tests and runs), then on the class path under server/.
     * Blank lines and lines starting with # are skipped; a value may be double-quoted.
     */
    public static List<Map<String, String>> read(String name) throws IOException {
        String text = null;
        String dir = System.getProperty("carhud.server.data");
        File[] candidates = {
                dir != null ? new File(dir, name) : null,
                new File("stubs/server", name),
        };
        for (File file : candidates) {
            if (file != null && file.isFile()) {
                text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                break;
            }
        }
        if (text == null) {
            try (InputStream in = DataFile.class.getClassLoader().getResourceAsStream("server/" + name)) {
                if (in == null) {
                    throw new FileNotFoundException("data file " + name + " not found (stubs/server/" + name + ")");
                }
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        List<Map<String, String>> rows = new ArrayList<>();
        List<String> header = null;
        for (String line : text.split("\r?\n")) {
            if (line.trim().isEmpty() || line.trim().startsWith("#")) {
                continue;
            }
            List<String> fields = split(line);
            if (header == null) {
                header = fields;
                continue;
            }
            Map<String, String> row = new LinkedHashMap<>();
            for (int i = 0; i < header.size(); i++) {
                row.put(header.get(i).trim(), i < fields.size() ? fields.get(i).trim() : "");
            }
            rows.add(row);
        }
        return rows;
    }

    private static List<String> split(String line) {
        List<String> fields = new ArrayList<>();
        StringBuilder field = new StringBuilder();
        boolean quoted = false;
        for (int i = 0; i < line.length(); i++) {
            char c = line.charAt(i);
            if (quoted) {
                if (c == '"' && i + 1 < line.length() && line.charAt(i + 1) == '"') {
                    field.append('"');
                    i++;
                } else if (c == '"') {
                    quoted = false;
                } else {
                    field.append(c);
                }
            } else if (c == '"') {
                quoted = true;
            } else if (c == ',') {
                fields.add(field.toString());
                field.setLength(0);
            } else {
                field.append(c);
            }
        }
        fields.add(field.toString());
        return fields;
    }

    /** A number of a row, or fallback when it is missing or not a number. */
    static double number(Map<String, String> row, String name, double fallback) {
        String value = row.get(name);
        if (value == null || value.isEmpty()) {
            return fallback;
        }
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
