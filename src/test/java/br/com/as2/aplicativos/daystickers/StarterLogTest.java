/*
 * Feeds text through starter's LogCat handler and checks how its buffer is trimmed and that
 * msgerro shows it; it also checks the messaging topic subscribed during a start. started builds
 * and runs a full app so starter's fields exist before they are used.
 */
package br.com.as2.aplicativos.daystickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.List;

/** starter's log buffer (fed by the LogCat reader, shown by msgerro) and the topics subscribed at start. */
@RunWith(RobolectricTestRunner.class)
public class StarterLogTest {
    private static AppHost started() {
        AppHost host = new AppHost(AppHost.samplePacks(53));
        host.start();
        host.advance(12000);
        return host;
    }

    private static void logcat(String text) throws Exception {
        // The array carries an extra tail, but only the text's UTF-8 byte count is passed, so the
        // handler must read no more than the count it is given.
        byte[] b = (text + "unread tail").getBytes(StandardCharsets.UTF_8);
        starter._logcat_logcatdata(b, text.getBytes(StandardCharsets.UTF_8).length);
    }

    @Test
    public void logcatDataKeepsTheNewestPartAndMsgerroShowsIt() throws Exception {
        started();
        // 3999 characters plus 1 makes exactly 4000, which is still kept whole.
        logcat("a".repeat(3999));
        logcat("b");
        // 4000 characters are kept whole
        assertEquals("a".repeat(3999) + "b", starter._logbuffer.ToString());
        // This brings the buffer to 4003 characters, over 4000, so it is cut to its last 3000:
        // 2996 a's, the b and the three new characters.
        logcat("ção");
        // over 4000: only the last 3000 stay
        assertEquals("a".repeat(2996) + "bção", starter._logbuffer.ToString());
        // Opened without a stack trace, msgerro shows the current log buffer.
        msgerro m = Robolectric.buildActivity(msgerro.class, new Intent()).setup().get();
        assertEquals(starter._logbuffer.ToString(), m._lblerro.getText().toString());
    }

    @Test
    public void startSubscribesToTheAppsTopic() {
        started();
        // The only topic subscribed at start is the app's package name.
        assertEquals(List.of("br.com.as2.aplicativos.daystickers"), firebasemessaging._fm.topics);
    }
}
