// Stand-in for the ArchiverPlus library's zip part (written from the app's calls): the work is done by zip4j.
package b4a.flm.archiverplus;

import anywheresoftware.b4a.BA;

import net.lingala.zip4j.ZipFile;

public class ArchiverPlusZip {
    private static final int RESULT_OK = 0, RESULT_BUSY = 1, RESULT_ERROR = 2;

    private volatile int resultCode = -1; // -1: nothing has run yet
    private String password = "";

    /** The password for the next zip; an empty one means the zip has none. */
    public void DecryptZipWithString(String password) {
        this.password = password == null ? "" : password;
    }

    /** 1 while an UnZip is running, then the code it ended with (0 ok, 2 error). */
    public int getZipResultCode() {
        return resultCode;
    }

    /** Extracts zipFile into destDir on a background thread, then raises <prefix>_ZipResult(code, message) on the UI thread. */
    public void UnZip(final BA ba, final String zipFile, final String destDir, final String eventPrefix) {
        resultCode = RESULT_BUSY;
        final char[] pw = password.length() == 0 ? null : password.toCharArray();
        Thread t = new Thread(new Runnable() {
            public void run() {
                int code = RESULT_OK;
                String message = "";
                try (ZipFile zip = new ZipFile(zipFile, pw)) {
                    zip.extractAll(destDir);
                } catch (Exception e) {
                    code = RESULT_ERROR;
                    message = e.getMessage() != null ? e.getMessage() : e.toString();
                }
                final int c = code;
                final String msg = message;
                BA.handler.post(new Runnable() {
                    public void run() {
                        resultCode = c;
                        ba.raiseEvent(ArchiverPlusZip.this, eventPrefix + "_ZipResult", c, msg);
                    }
                });
            }
        }, "ArchiverPlusZip");
        t.setDaemon(true);
        t.start();
    }
}
