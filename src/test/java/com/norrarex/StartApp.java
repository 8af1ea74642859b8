package com.norrarex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.backend.BackendStandIn;
import com.norrarex.backend.Store;
import com.norrarex.lib.cache.UserRepository;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.retailer.RetailerContentFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command: starts the backend stand-in, then the app as Android would (the
 * manifest's Application and launcher), follows the screens it opens and, once each has its
 * first loads, prints what it shows.
 * Not a test (its name keeps it out of the test run); run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        int port = BackendStandIn.start();
        System.out.println("Backend stand-in on 127.0.0.1:" + port);
        AppStart.installProviders();

        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        if (Boolean.getBoolean("start.signedIn")) {
            // -Dstart.signedIn=true: the seed user signs in first, so the launcher opens the main screen.
            new UserRepository().login(Store.SEED_EMAIL, Store.SEED_PASSWORD, "start-app", null).blockingFirst();
            System.out.println("Signed in as " + Store.SEED_EMAIL);
        }
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int hop = 0; intent != null && hop < 4; hop++) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            System.out.println();
            System.out.println("== " + screen.getSimpleName() + (activity.isFinishing() ? " (finished)" : ""));
            if (!activity.isFinishing()) {
                awaitFirstLoads(activity);
                System.out.print(texts(activity.getWindow().getDecorView(), "  ", new StringBuilder()));
                screenshot(activity, new File("target/start-" + screen.getSimpleName() + ".png"));
            }
            intent = shadowOf(app).getNextStartedActivity();
        }
    }

    /**
     * Waits (as AppStart.await does, up to 60 s) for the first loads the screen starts: the main
     * screen's home tab showing its retailer's dashboard, then what the screen shows staying the
     * same for a second (the dashboard's cells fill in as each of its loads answers).
     */
    private static void awaitFirstLoads(Activity activity) {
        if (activity.findViewById(R.id.alligator_navbar) != null) {
            AppStart.await("the home tab's dashboard", () -> {
                Fragment home = AppStart.bottomNavigation((FragmentActivity) activity).getChildFragmentManager().findFragmentById(R.id.retailer_content);
                RecyclerView cells = home instanceof RetailerContentFragment && home.getView() != null ? home.requireView().findViewById(R.id.retailer_elements) : null;
                return cells != null && cells.isShown() && cells.getAdapter() != null && cells.getAdapter().getItemCount() > 0;
            });
        }
        String[] shown = {""};
        long[] since = {System.currentTimeMillis()};
        AppStart.await("the screen's first loads", () -> {
            String now = texts(activity.getWindow().getDecorView(), "", new StringBuilder()).toString();
            if (!now.equals(shown[0])) {
                shown[0] = now;
                since[0] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - since[0] >= 1000;
        });
    }

    /** The visible texts of the view tree, one a line, indented by depth, with view ids. */
    private static StringBuilder texts(View view, String indent, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        String id = view.getId() != View.NO_ID && view.getId() > 0 ? "#" + name(view) + " " : "";
        if (view instanceof EditText) {
            EditText field = (EditText) view;
            out.append(indent + id + "[field] " + field.getText() + (field.getHint() != null ? " (" + field.getHint() + ")" : "")).append('\n');
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(indent + id + (view.isClickable() ? "[button] " : "") + ((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), indent + (id.isEmpty() ? "" : "  "), out);
            }
        }
        return out;
    }

    private static String name(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return String.valueOf(view.getId());
        }
    }

    /** Saves what the screen shows as a PNG; Robolectric's native graphics draw it. */
    private static void screenshot(Activity activity, File file) {
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        try {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  (screenshot: " + file + ")");
        } catch (Exception | LinkageError e) {
            System.out.println("  (no screenshot: " + e + ")");
        }
    }
}
