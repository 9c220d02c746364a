// Stand-in for the B4A runtime's StringUtils (anywheresoftware.b4a.objects.StringUtils): written
// from its callers in this app. Base64 and URL encoding on java.util.Base64 and java.net.URLEncoder.
package anywheresoftware.b4a.objects;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Base64;

public class StringUtils {

    /** Standard Base64 with '=' padding, on one line. */
    public String EncodeBase64(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }

    /** Decodes standard Base64; line breaks inside the text are ignored. */
    public byte[] DecodeBase64(String data) {
        return Base64.getMimeDecoder().decode(data);
    }

    /** Form URL encoding of text in the given charset (e.g. "UTF8"): a space becomes '+'. */
    public String EncodeUrl(String text, String charset) throws UnsupportedEncodingException {
        return URLEncoder.encode(text, charset);
    }
}
