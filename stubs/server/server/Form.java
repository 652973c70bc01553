/* Part of the backend replacement (stand-in for the app's real server): the fields of one request. */
package server;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The parsed request fields: application/x-www-form-urlencoded (UTF-8) and multipart/form-data bodies
 * (text parts become fields; file parts are kept as bytes), plus any query string.
 */
public class Form {

    private final Map<String, String> fields = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();

    /** The field's value, or null when it was not sent. */
    public String get(String key) {
        return fields.get(key);
    }

    /** The content of the multipart file part, or null when it was not sent. */
    public byte[] file(String key) {
        return files.get(key);
    }

    /**
     * Keeps the sent "file" part (a picture) in a file of the host, which the app and the server share here, and
     * returns its URL; null when no picture was sent.
     */
    public String savedPicture() throws Fail {
        byte[] image = file("file");
        if (image == null || image.length == 0) return null;
        try {
            java.nio.file.Path saved = java.nio.file.Files.createTempFile("picture-", ".img");
            java.nio.file.Files.write(saved, image);
            return saved.toUri().toString();
        } catch (java.io.IOException e) {
            throw new Fail("图片保存失败");
        }
    }

    /** The field's value; fails with "缺少参数: key" when it is absent or empty. */
    public String need(String key) throws Fail {
        String v = fields.get(key);
        if (v == null || v.isEmpty()) throw new Fail("缺少参数: " + key);
        return v;
    }

    /**
     * The page of the list this request asks for: all of it when isPage is "1" or when pageNo (1-based) and
     * pageSize are not both sent; every list endpoint answers through this.
     */
    public <T> List<T> page(List<T> all) {
        String no = get("pageNo");
        String size = get("pageSize");
        if ("1".equals(get("isPage")) || no == null || size == null || no.isEmpty() || size.isEmpty()) return all;
        int n = Integer.parseInt(no.trim());
        int s = Integer.parseInt(size.trim());
        int from = Math.min(all.size(), Math.max(0, (n - 1) * s));
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + s)));
    }

    static Form parse(String query, String contentType, byte[] body) {
        Form f = new Form();
        if (query != null) f.parseUrlEncoded(query);
        String type = contentType == null ? "" : contentType.toLowerCase();
        if (type.startsWith("multipart/form-data")) {
            Matcher m = Pattern.compile("(?i)boundary=\"?([^\";]+)\"?").matcher(contentType);
            if (m.find()) f.parseMultipart(body, m.group(1));
        } else if (body.length > 0) {
            f.parseUrlEncoded(new String(body, StandardCharsets.UTF_8));
        }
        return f;
    }

    private void parseUrlEncoded(String s) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(decode(k), decode(v));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static final Pattern NAME = Pattern.compile("(?i)(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("(?i)filename=\"([^\"]*)\"");

    private void parseMultipart(byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // the CRLF after the delimiter
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int end = next - 2; // the CRLF before the next delimiter
            int headerEnd = indexOf(body, blank, start);
            if (headerEnd >= 0 && headerEnd + 4 <= end) {
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(body, headerEnd + 4, end);
                String disposition = "";
                for (String line : headers.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-disposition:")) disposition = line;
                }
                Matcher name = NAME.matcher(disposition.substring(disposition.indexOf(':') + 1));
                if (name.find()) {
                    if (!FILENAME.matcher(disposition).find()) {
                        fields.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                    } else {
                        files.put(name.group(1), content);
                    }
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
