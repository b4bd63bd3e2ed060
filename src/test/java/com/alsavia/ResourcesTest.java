/*
 * Inflates every layout file of the app under Robolectric and checks its generated binding. The
 * test walks the layout and layout-large folders, switching on the device qualifier for the
 * second. For each file inflateAndBind builds a fresh activity with the app theme and a fragment
 * factory that keeps navigation hosts real and puts blank fragments in place of all others.
 * Data-bound layouts must come out of DataBindingUtil as the Impl named for their qualifier; merge
 * layouts bind to the parent and others to their root. Any view or included binding left null is
 * reported, and all failures are gathered into one assertion.
 */
package com.alsavia;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBinding;
import com.alsavia.testing.AppDriver;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Every layout of the app (and its large-screen variant) inflates with the app's theme in an activity's
 * inflater (fragment tags make their fragments, navigation hosts inflate their graphs), and every binding
 * class of com.alsavia.databinding binds its layout: data-bound layouts through DataBindingUtil and the
 * app's DataBinderMapperImpl into their own *BindingImpl, with every view the binding holds found.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @After
    public void tearDown() {
        // Stops Koin and the stub server and clears the app's singletons between tests.
        AppDriver.stop();
    }

    @Test
    public void everyLayoutInflatesAndEveryBindingBinds() throws Exception {
        List<String> failures = new ArrayList<>();
        // Each layout folder under the device configuration that picks it, and the *Binding<Qualifier>Impl it binds to.
        for (String dir : new String[] {"layout", "layout-large"}) {
            // The part after the dash is the resource qualifier: layout gives an empty one,
            // layout-large gives large.
            String qualifier = dir.contains("-") ? dir.substring(dir.indexOf('-') + 1) : "";
            // The + adds the qualifier to the current configuration, and it stays set for the rest
            // of the test, so the base folder is handled first.
            if (!qualifier.isEmpty()) RuntimeEnvironment.setQualifiers("+" + qualifier);
            String[] files = new File("src/main/res", dir).list();
            // Sorted so the failures are listed in a stable, alphabetical order.
            Arrays.sort(files);
            for (String file : files) {
                // A large-screen file is named with its folder, e.g. layout-large/foo, to tell it
                // apart from the base layout of the same name.
                String name = (dir.equals("layout") ? "" : dir + "/") + file.replaceFirst("\\.xml$", "");
                String fail = inflateAndBind(dir, file, qualifier);
                if (fail != null) failures.add(name + ": " + fail);
            }
        }
        // The message gives the count and every failure, one per line.
        assertTrue(failures.size() + " failures:\n" + String.join("\n", failures), failures.isEmpty());
    }

    private static String inflateAndBind(String dir, String file, String qualifier) throws Exception {
        String layout = file.replaceFirst("\\.xml$", "");
        // The id is read from the generated R class's field named after the file.
        int id = R.layout.class.getField(layout).getInt(null);
        // A fresh activity each time: a fragment tag can be inflated once per activity.
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before create so the activity's views take the app's theme attributes.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.create().get();
        // Set before any inflation so the fragment tags in the layout are built by
        // HostedFragments.
        activity.getSupportFragmentManager().setFragmentFactory(new HostedFragments());
        LayoutInflater inflater = activity.getLayoutInflater();
        // Each layout inflates into this parent, set as the content view, so layout parameters
        // resolve against a real container.
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        Class<?> binding = bindingClass(layout);
        // A merge root cannot inflate without being attached, so such layouts take the attaching
        // path below.
        boolean merge = new String(Files.readAllBytes(new File("src/main/res/" + dir, file).toPath())).contains("<merge");
        try {
            Object bound;
            if (binding != null && ViewDataBinding.class.isAssignableFrom(binding)) {
                bound = DataBindingUtil.inflate(inflater, id, parent, false);
                // The expected class adds the capitalised qualifier before Impl: e.g. FooBinding
                // with large gives FooBindingLargeImpl, and the base folder gives FooBindingImpl.
                String impl = binding.getName() + (qualifier.isEmpty() ? "" : Character.toUpperCase(qualifier.charAt(0)) + qualifier.substring(1)) + "Impl";
                if (bound == null) return "DataBindingUtil gave no binding";
                if (!bound.getClass().getName().equals(impl)) return "bound as " + bound.getClass().getSimpleName() + ", not " + impl;
            } else if (merge) {
                // Attached, a merge layout's children become the parent's, so bind is handed the
                // parent.
                inflater.inflate(id, parent, true);
                bound = binding == null ? null : binding.getMethod("bind", View.class).invoke(null, parent);
            } else {
                View root = inflater.inflate(id, parent, false);
                bound = binding == null ? null : binding.getMethod("bind", View.class).invoke(null, root);
            }
            shadowOf(Looper.getMainLooper()).idle(); // the fragments' pending transactions
            if (bound != null) {
                // Checks that every view field the binding holds was found in the inflated layout.
                String missing = unboundViews(bound);
                if (!missing.isEmpty()) return "not bound:" + missing;
            }
            return null;
        } catch (Throwable t) {
            try {
                shadowOf(Looper.getMainLooper()).idle(); // what the failed layout left pending fails here, not in the next one
            } catch (Throwable leftover) {
                // already reported
            }
            return describe(t);
        }
    }

    /**
     * Fragment tags: the named class must be a Fragment that can be made; navigation hosts run for real (their
     * graphs inflate and navigate), every other fragment is shown by a blank stand-in, as its own code needs the
     * screen it belongs to (a parent fragment, the activity's toolbar) and is the job of that screen's tests.
     */
    public static class HostedFragments extends FragmentFactory {
        @Override
        public Fragment instantiate(ClassLoader classLoader, String className) {
            // super.instantiate loads and constructs the named class, so a tag naming something
            // that is not a Fragment, or cannot be made, still fails here.
            Fragment real = super.instantiate(classLoader, className);
            // Only NavHostFragment keeps the real instance.
            return real instanceof NavHostFragment ? real : new Blank();
        }
    }

    public static class Blank extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // An empty FrameLayout gives the fragment tag a view without running any app fragment
            // code.
            return new FrameLayout(inflater.getContext());
        }
    }

    private static Class<?> bindingClass(String layout) {
        // The binding class name capitalises each underscore-separated part, e.g. item_row gives
        // com.alsavia.databinding.ItemRowBinding.
        StringBuilder b = new StringBuilder("com.alsavia.databinding.");
        for (String part : layout.split("_")) b.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        try {
            return Class.forName(b.append("Binding").toString());
        } catch (ClassNotFoundException e) {
            // No binding class means the layout has no binding; it is then only inflated.
            return null;
        }
    }

    /** The views and included bindings that the binding (and its Impl) holds and the layout lacks. */
    private static String unboundViews(Object bound) throws IllegalAccessException {
        StringBuilder missing = new StringBuilder();
        // Walks from the bound class up to ViewDataBinding or Object, so fields declared on both
        // the Impl and its binding class are checked.
        for (Class<?> c = bound.getClass(); c != ViewDataBinding.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers())) continue;
                Class<?> t = f.getType();
                // Only view and nested binding fields must be filled; other fields, such as
                // variables, may be null.
                if (!View.class.isAssignableFrom(t) && !ViewBinding.class.isAssignableFrom(t)) continue;
                f.setAccessible(true);
                // Each missing field is reported as Class.field after a space, e.g. "
                // FooBinding.title".
                if (f.get(bound) == null) missing.append(' ').append(c.getSimpleName()).append('.').append(f.getName());
            }
        }
        return missing.toString();
    }

    private static String describe(Throwable t) {
        // Starts with the thrown exception, adds its innermost cause after an arrow, then the
        // first app frame of that cause.
        StringBuilder s = new StringBuilder(String.valueOf(t));
        Throwable root = t;
        while (root.getCause() != null && root.getCause() != root) root = root.getCause();
        if (root != t) s.append(" <- ").append(root);
        for (StackTraceElement e : root.getStackTrace()) {
            // The first frame in the app's own packages points at the code behind the failure;
            // library frames are skipped.
            if (e.getClassName().startsWith("com.alsavia") || e.getClassName().startsWith("com.quanelor")) {
                s.append(" at ").append(e);
                break;
            }
        }
        // Newlines are flattened so each failure stays on one line of the report.
        return s.toString().replace('\n', ' ');
    }
}
