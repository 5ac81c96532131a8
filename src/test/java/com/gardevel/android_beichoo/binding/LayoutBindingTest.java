/*
 * Checks that each layout file whose root is tagged for data binding inflates through
 * DataBindingUtil into a binding attached to its root, and that exactly 89 such layouts exist.
 */
package com.gardevel.android_beichoo.binding;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    /** Each layout whose root is tagged for binding inflates through DataBindingUtil into its class. */
    @Test
    public void everyBoundLayoutInflatesIntoItsBindingClass() throws Exception {
        Activity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        FrameLayout parent = new FrameLayout(activity);
        int bound = 0;
        // The layout directory is read relative to the working directory, so the test must run
        // from the module root; each file name without .xml must match an R.layout field, or
        // getField throws and the test fails.
        for (String file : new File("src/main/res/layout").list()) {
            Field field = R.layout.class.getField(file.replace(".xml", ""));
            int id = field.getInt(null);
            View plain = inflater.inflate(id, parent, false);
            // The data-binding build tags a bound layout's root as layout/<name>_0, so a plain
            // inflation shows the tag; untagged layouts are skipped and not counted.
            if (!("layout/" + field.getName() + "_0").equals(plain.getTag())) {
                continue;
            }
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, parent, false);
            assertNotNull(field.getName(), binding);
            // getBinding on the root returns this same object only when inflation attached the
            // binding to that root.
            assertEquals(field.getName(), binding, DataBindingUtil.getBinding(binding.getRoot()));
            bound++;
        }
        assertEquals(89, bound);
    }
}
