package com.velvalia.hcicloud_translater;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.velvalia.hcicloud_translater.mt.MTManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import stubs.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class TranslateActivityTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.start(18080);
    }

    @AfterClass
    public static void stopBackend() {
        BackendServer.stop();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    static String token() {
        try {
            Field f = MTManager.class.getDeclaredField("token");
            f.setAccessible(true);
            return (String) f.get(MTManager.Companion.get());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Recognised text (what the voice button hands on at release) goes through the speech cloud's MT into the chat list. */
    @Test
    public void recognisedTextIsTranslatedIntoTheList() throws Exception {
        TranslateActivity screen = Robolectric.buildActivity(TranslateActivity.class).setup().get();
        waitFor(() -> !token().isEmpty());
        new ViewModelProvider(screen).get(TranslateModel.class).getTransResult("你好，今天天气很好", screen);
        RecyclerView list = screen.findViewById(R.id.rv_trans);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.getLayoutManager().findViewByPosition(1);
        assertEquals("你好，今天天气很好", ((TextView) row.findViewById(R.id.tv_item_before_trans)).getText().toString());
        assertEquals("[en] hello， today weather very good", ((TextView) row.findViewById(R.id.tv_item_after_trans)).getText().toString());
    }
}
