// Stand-in for the OkHttpUtils2 library's job class (httpjob): written from its callers in this app.
// One HTTP request and its response. The request runs on HttpURLConnection off the main thread
// (through httputils2service); then, on the main thread, JobDone(job) is raised on the target with
// the job as sender, which resumes Wait For (job) JobDone.
package com.syvinia.imbabura;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

/**
 * Holds one request and its outcome. Each of the Download, Post, Put and Delete calls builds a new
 * HttpRequest and queues the job through a delayed call, so headers and a timeout set right after
 * the call still apply. execute runs on a worker thread and collects status, headers and body into
 * locals. Only on the main thread does it copy them into the public fields and raise JobDone, so
 * results are read after JobDone. _initialize clears those fields when a job is reused.
 */
public class httpjob {

    /** The request of a job: verb, URL, body, headers and timeout (ms, connect and read). */
    public static class HttpRequest {
        private String method = "GET";
        private String url = "";
        private byte[] data;
        private String contentType;
        private final LinkedHashMap<String, String> headers = new LinkedHashMap<>();
        private int timeout = 30000;

        public void setTimeout(int timeout) {
            this.timeout = timeout;
        }

        public int getTimeout() {
            return timeout;
        }

        public void SetHeader(String name, String value) {
            headers.put(name, value);
        }

        public void SetContentType(String contentType) {
            this.contentType = contentType;
        }
    }

    /** The response of a job; present also when the request failed (status 0 without a response). */
    public static class HttpResponse {
        private int statusCode;
        private String contentType = "";
        private String contentEncoding = "";
        private final LinkedHashMap<String, String> headers = new LinkedHashMap<>();

        public int getStatusCode() {
            return statusCode;
        }

        public String getContentType() {
            return contentType;
        }

        public String getContentEncoding() {
            return contentEncoding;
        }

        /** Header names in lower case; several values of one header are joined with ", ". */
        public Map GetHeaders() {
            Map map = new Map();
            map.Initialize();
            for (java.util.Map.Entry<String, String> header : headers.entrySet()) {
                map.Put(header.getKey(), header.getValue());
            }
            return map;
        }
    }

    public String _jobname = "";
    public boolean _success = false;
    public String _errormessage = "";
    public Object _target = null;
    public Object _tag = null;
    public HttpResponse _response = new HttpResponse();

    private BA ba;
    private HttpRequest request;
    /**
     * The response body is kept in memory here, and Release only drops this array; OkHttpUtils2
     * writes the response to a file in its temp folder, and its Release deletes that file.
     */
    private byte[] body = new byte[0];

    public String _initialize(BA ba, String name, Object target) {
        this.ba = ba;
        _jobname = name;
        _target = target;
        _success = false;
        _errormessage = "";
        _tag = null;
        _response = new HttpResponse();
        body = new byte[0];
        return "";
    }

    public String _download(String url) {
        submit("GET", url, null);
        return "";
    }

    /** GET with the query built from name/value pairs, URL-encoded. */
    public String _download2(String url, String[] params) throws java.io.UnsupportedEncodingException {
        StringBuilder query = new StringBuilder();
        for (int i = 0; i + 1 < params.length; i += 2) {
            query.append(query.length() == 0 ? "?" : "&")
                    .append(URLEncoder.encode(params[i], "UTF-8"))
                    .append('=')
                    .append(URLEncoder.encode(params[i + 1], "UTF-8"));
        }
        submit("GET", url + query, null);
        return "";
    }

    public String _poststring(String url, String text) {
        submit("POST", url, text.getBytes(StandardCharsets.UTF_8));
        return "";
    }

    public String _postbytes(String url, byte[] data) {
        submit("POST", url, data);
        return "";
    }

    public String _putstring(String url, String text) {
        submit("PUT", url, text.getBytes(StandardCharsets.UTF_8));
        return "";
    }

    public String _delete(String url) {
        submit("DELETE", url, null);
        return "";
    }

    /** The request made by the last Download/Post/Put/Delete; it can be changed until the job runs. */
    public HttpRequest _getrequest() {
        return request;
    }

    public String _getstring() {
        return _getstring2("UTF-8");
    }

    public String _getstring2(String charset) {
        return new String(body, Charset.forName(charset));
    }

    public CanvasWrapper.BitmapWrapper _getbitmap() {
        return wrap(decodeBody());
    }

    public CanvasWrapper.BitmapWrapper _getbitmapresize(int width, int height, boolean keepAspectRatio) {
        Bitmap bitmap = decodeBody();
        int newWidth = width;
        int newHeight = height;
        if (keepAspectRatio) {
            float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
            newWidth = Math.max(1, Math.round(bitmap.getWidth() * scale));
            newHeight = Math.max(1, Math.round(bitmap.getHeight() * scale));
        }
        return wrap(Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true));
    }

    public String _release() {
        body = new byte[0];
        return "";
    }

    private void submit(String method, String url, byte[] data) {
        request = new HttpRequest();
        request.method = method;
        request.url = url;
        request.data = data;
        // Queued like any delayed call, so the caller can still set headers and timeout.
        Common.CallSubDelayed2(ba, httputils2service.getObject(), "SubmitJob", this);
    }

    /** Runs the request (on a worker thread) and reports the result on the main thread. */
    void execute() {
        HttpRequest r = request;
        HttpResponse response = new HttpResponse();
        byte[] data = new byte[0];
        String error = "";
        boolean success = false;
        HttpURLConnection connection = null;
        try {
            URL url = new URL(r.url);
            try {
                connection = (HttpURLConnection) url.openConnection();
                connection.setConnectTimeout(r.timeout);
                connection.setReadTimeout(r.timeout);
                connection.setRequestMethod(r.method);
                for (java.util.Map.Entry<String, String> header : r.headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
                if (r.contentType != null) {
                    connection.setRequestProperty("Content-Type", r.contentType);
                }
                if (r.data != null) {
                    connection.setDoOutput(true);
                    connection.setFixedLengthStreamingMode(r.data.length);
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(r.data);
                    }
                }
                response.statusCode = connection.getResponseCode();
                response.contentType = orEmpty(connection.getContentType());
                response.contentEncoding = orEmpty(connection.getContentEncoding());
                for (java.util.Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                    if (header.getKey() != null) {
                        response.headers.put(header.getKey().toLowerCase(Locale.ROOT), String.join(", ", header.getValue()));
                    }
                }
                InputStream in = response.statusCode >= 400 ? connection.getErrorStream() : connection.getInputStream();
                data = in == null ? new byte[0] : readAll(in);
                success = response.statusCode >= 200 && response.statusCode < 300;
                if (!success) {
                    // The error body is the message, as the callers parse it.
                    error = new String(data, StandardCharsets.UTF_8);
                }
            } catch (ConnectException e) {
                error = "Failed to connect to " + url.getAuthority() + ": " + e.getMessage();
            }
        } catch (IOException | RuntimeException e) {
            error = e.toString();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        boolean ok = success;
        byte[] content = data;
        String message = error;
        BA.post(() -> {
            _response = response;
            _success = ok;
            _errormessage = message;
            body = content;
            BA.of(_target).raiseEvent(this, "jobdone", this);
        });
    }

    private Bitmap decodeBody() {
        Bitmap bitmap = BitmapFactory.decodeByteArray(body, 0, body.length);
        if (bitmap == null) {
            throw new RuntimeException("The response of " + request.url + " is not an image");
        }
        return bitmap;
    }

    private static CanvasWrapper.BitmapWrapper wrap(Bitmap bitmap) {
        CanvasWrapper.BitmapWrapper wrapper = new CanvasWrapper.BitmapWrapper();
        wrapper.setObject(bitmap);
        return wrapper;
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
