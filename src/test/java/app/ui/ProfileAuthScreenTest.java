package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bridador.mobile.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Leaving a child profile: a wrong owner code shows the server's 422 message and keeps the profile. */
@RunWith(RobolectricTestRunner.class)
public class ProfileAuthScreenTest {
    private AppDriver app;

    @After
    public void stop() {
        if (app != null) {
            app.stop();
        }
    }

    private static String pref(String key) {
        return RuntimeEnvironment.getApplication().getSharedPreferences("bridador", android.content.Context.MODE_PRIVATE).getString(key, "");
    }

    @Test
    public void wrongOwnerCodeKeepsTheChildProfile() {
        app = AppDriver.start(true);
        assertTrue(app.waitForText("حساب من", 10000));
        app.tap("حساب من");
        assertTrue(app.waitForText("تغییر پروفایل", 10000));
        app.tap("تغییر پروفایل");
        app.tap("پروفایل جدید");
        assertTrue(app.waitForText("سقف سنی", 10000));
        app.type("کودک");
        app.tap("تا ۶ سال");
        app.tap("ذخیره");
        assertTrue(app.waitForText("کودک، تا ۶ سال", 10000));
        app.tap("کودک، تا ۶ سال");
        assertTrue(app.waitForText("تغییر پروفایل", 10000));
        String child = pref("auth_profile_id");
        app.tap("تغییر پروفایل");
        assertTrue(app.waitForText("من، همه", 10000));
        app.tap("من، همه");
        assertTrue(app.waitForText("تأیید صاحب حساب", 10000));
        app.type("0000".equals(ownerCode()) ? "1111" : "0000");
        app.tap("تأیید و ادامه");
        assertTrue(app.waitForText("کد تأیید درست نیست.", 10000));
        assertEquals(child, pref("auth_profile_id"));
    }

    private String ownerCode() {
        try {
            Object store = field(app.server, "store");
            Object user = ((java.util.Map<?, ?>) field(store, "users")).get("09120000001");
            return (String) field(user, "ownerCode");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }
}
