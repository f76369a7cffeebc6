/*
 * Stand-in for part of the HTTP client library that the app was built with, which no package
 * registry serves. Written from the app's calls only.
 */
package com.b.a.c;

import org.apache.http.HttpEntity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** The headers and the body of one request: an entity, or multipart fields and files. */
public class f {
    public final List<String[]> headers = new ArrayList<>();
    private HttpEntity entity;
    private final Map<String, String> fields = new LinkedHashMap<>();
    private final Map<String, File> files = new LinkedHashMap<>();
    private final String boundary = "----" + UUID.randomUUID();

    /** Adds a header; a header name holds no white space on the wire, so it is trimmed. */
    public void a(String name, String value) {
        headers.add(new String[] {name.trim(), value});
    }

    /** Sets a header, replacing any of that name. */
    public void b(String name, String value) {
        headers.removeIf(header -> header[0].equalsIgnoreCase(name.trim()));
        a(name, value);
    }

    public void a(HttpEntity entity) {
        this.entity = entity;
    }

    /** A multipart text field. */
    public void c(String name, String value) {
        fields.put(name, value);
    }

    /** A multipart file. */
    public void a(String name, File file) {
        files.put(name, file);
    }

    /** The Content-Type of the body, or null without one. */
    public String contentType() {
        if (entity != null) {
            return entity.getContentType() == null ? null : entity.getContentType().getValue();
        }
        return fields.isEmpty() && files.isEmpty() ? null : "multipart/form-data; boundary=" + boundary;
    }

    /** The body, or null without one. */
    public byte[] body() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (entity != null) {
            entity.writeTo(out);
            return out.toByteArray();
        }
        if (fields.isEmpty() && files.isEmpty()) {
            return null;
        }
        for (Map.Entry<String, String> field : fields.entrySet()) {
            part(out, "name=\"" + field.getKey() + "\"\r\n", field.getValue().getBytes(StandardCharsets.UTF_8));
        }
        for (Map.Entry<String, File> file : files.entrySet()) {
            part(out, "name=\"" + file.getKey() + "\"; filename=\"" + file.getValue().getName()
                    + "\"\r\nContent-Type: application/octet-stream\r\n", Files.readAllBytes(file.getValue().toPath()));
        }
        out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        return out.toByteArray();
    }

    private void part(ByteArrayOutputStream out, String disposition, byte[] content) throws IOException {
        out.write(("--" + boundary + "\r\nContent-Disposition: form-data; " + disposition + "\r\n")
                .getBytes(StandardCharsets.UTF_8));
        out.write(content);
        out.write("\r\n".getBytes(StandardCharsets.UTF_8));
    }
}
