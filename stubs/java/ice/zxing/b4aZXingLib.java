// Stand-in for the B4A barcode scanner library class b4aZXingLib (ice.zxing.b4aZXingLib): written
// from its only caller (qrcodereader). Decoding uses the real com.google.zxing core library.
package ice.zxing;

import android.graphics.Bitmap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

/**
 * Barcode scanner. The static fields configure the scanner screen (shared by every instance).
 * BeginScan starts a scan: each camera frame handed to scanFrame is decoded, and the scan ends
 * with eventName_Result(Format, Text, Bitmap) or, after timeoutDuration seconds without a code,
 * eventName_TimedOut(False). This stand-in shows no camera preview of its own.
 */
public class b4aZXingLib {
    public static boolean isportrait;
    public static int displayOrientation;
    public static boolean useFrontCam;
    /** Seconds; 0 = no timeout. */
    public static int timeoutDuration;
    public static double theViewFinderXfactor;
    public static double theViewFinderYfactor;
    public static int theFrameColor;
    public static int theLaserColor;
    public static boolean moveLaser;
    public static int theMaskColor;
    public static int theResultColor;
    public static int theResultPointColor;
    public static String theTopPromptMessage;
    public static int theTopPromptTextSize;
    public static int topPromptColor;
    public static int topPromptDistanceFromTop;
    public static float textSkewnessTop;
    public static String theBottomPromptMessage;
    public static int theBottomPromptTextSize;
    public static int bottomPromptColor;
    public static int bottomPromptDistanceFromBottom;
    public static float textSkewnessBottom;
    public static boolean mustBeep;
    public static boolean mustVibrate;
    public static boolean scanInvertedCodes;
    /** Logo shown on the scanner screen, placed by theBitmapPosition. */
    public static Bitmap theBitMap;
    static int bitmapLeft, bitmapTop, bitmapWidth, bitmapHeight;

    private boolean returnBitmap;
    private BA ba;
    private String eventName;
    private int scanId;

    public static void theBitmapPosition(int left, int top, int width, int height) {
        bitmapLeft = left;
        bitmapTop = top;
        bitmapWidth = width;
        bitmapHeight = height;
    }

    /** Whether the Result event carries the decoded frame. */
    public void setReturnBitmap(boolean value) {
        returnBitmap = value;
    }

    public void BeginScan(final BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase();
        final int id = ++scanId;
        if (timeoutDuration > 0) {
            BA.postDelayed(() -> {
                if (this.ba != null && scanId == id) {
                    finish().raiseEvent(this, this.eventName + "_timedout", false);
                }
            }, timeoutDuration * 1000L);
        }
    }

    /**
     * Decodes one camera frame while a scan runs. Returns true when it held a code, which ends the
     * scan with the Result event.
     */
    public boolean scanFrame(Bitmap frame) {
        if (ba == null) {
            return false;
        }
        int w = frame.getWidth();
        int h = frame.getHeight();
        int[] pixels = new int[w * h];
        frame.getPixels(pixels, 0, w, 0, 0, w, h);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        if (scanInvertedCodes) {
            hints.put(DecodeHintType.ALSO_INVERTED, Boolean.TRUE);
        }
        Result result;
        try {
            result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))), hints);
        } catch (NotFoundException e) {
            return false;
        }
        CanvasWrapper.BitmapWrapper image = new CanvasWrapper.BitmapWrapper();
        if (returnBitmap) {
            image.setObject(frame);
        }
        String event = eventName;
        finish().raiseEvent(this, event + "_result", result.getBarcodeFormat().toString(), result.getText(), image);
        return true;
    }

    /** Ends the current scan and returns the BA to report to. */
    private BA finish() {
        BA target = ba;
        ba = null;
        scanId++;
        return target;
    }
}
