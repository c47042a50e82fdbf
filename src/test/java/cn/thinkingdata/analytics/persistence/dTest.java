/*
 * Asserts that d.a gives one shared object, that a value saved at slot 5 through its field a is
 * read back by b, also from a separately built d, and that after a() b gives an empty string.
 */
package cn.thinkingdata.analytics.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The analytics settings. */
@RunWith(RobolectricTestRunner.class)
public class dTest {

    @Test
    public void oneSharedInstanceReadsSlotFiveAsStoredAndClearsIt() {
        Context context = RuntimeEnvironment.getApplication();
        d settings = d.a(context);
        assertSame(settings, d.a(context));
        settings.a.save(5, "account-42");
        assertEquals("account-42", settings.b());
        assertEquals("account-42", new d(context).b());
        settings.a();
        assertEquals("", settings.b());
    }
}
