/*
 * Starts the app's single screen: on creation it may ask for location and Bluetooth runtime
 * permissions, then shows a Compose tree that wraps MainContent in MaterialTheme. The tree goes
 * into the window's content root, either reusing a ComposeView already there or creating one after
 * making the activity the view tree's lifecycle, view-model and saved-state owner.
 */
package com.telriza.app;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

import builders.ListBuilder;
import collections.CollectionsKt;
import config.AppConfig;
import internal.ComposableLambdaImpl;
import internal.ComposableLambdaKt;
import lang.UnitHolder;
import material.MaterialThemeKt;
import platform.ComposeView;
import runtime.Composer;

public final class MainActivity extends androidx.fragment.app.FragmentActivity {
    public static final int $stable = 8;

    /**
     * Registered as a field initializer so registration happens before the activity starts, as the
     * activity result API requires; the callback does nothing with the grant result.
     */
    private final result.ActivityResultLauncher<String[]> permLauncher =
            registerForActivityResult(new contract.ResultContract(0), granted -> {
            });

    public final void requestBlePermissions() {
        ListBuilder<String> builder = CollectionsKt.createListBuilder();

        builder.add("android.permission.ACCESS_FINE_LOCATION");

        // Android 12 (API 31) and later have the separate Bluetooth connect and scan runtime
        // permissions; older versions only get the location request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            builder.add("android.permission.BLUETOOTH_CONNECT");
            builder.add("android.permission.BLUETOOTH_SCAN");
        }

        // Turns the list into the array the launcher takes, for example three permissions on API
        // 31 and one on API 30.
        String[] permissions = CollectionsKt.build(builder).toArray(new String[0]);

        permLauncher.launch(permissions);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Permissions are requested only when the config asks for them; the UI is set up either
        // way.
        if (AppConfig.needsPermissions()) {
            requestBlePermissions();
        }

        functions.Function2 content = new functions.Function2() {
            @Override
            public final Object invoke(Object composerArg, Object changed) {
                Composer composer = (Composer) composerArg;
                // When the low two bits of the change flags equal 2 and the composer allows
                // skipping, the earlier output is kept instead of composing the theme again.
                if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();

                } else {
                    MaterialThemeKt.MaterialTheme(null, null, null,
                            ComposableLambdaKt.rememberComposableLambda(-460928002, new MainContent(MainActivity.this), composer),
                            composer, 3072);
                }
                return UnitHolder.INSTANCE;
            }
        };
        ComposableLambdaImpl composable = new ComposableLambdaImpl(801747538, true, content);

        ViewGroup.LayoutParams layoutParams = compose.ActivityCompose.DEFAULT_LAYOUT_PARAMS;
        Window win = getWindow();
        View decor = win.getDecorView();
        ViewGroup contentParent = (ViewGroup) decor.findViewById(android.R.id.content);
        // Only the content root's first child is checked for an existing ComposeView.
        View existing = contentParent.getChildAt(0);

        ComposeView composeView = null;

        if (existing instanceof ComposeView) {
            composeView = (ComposeView) existing;
        }
        // An existing ComposeView just gets the new content; no owners are set on the view tree in
        // this branch.
        if (composeView != null) {
            composeView.setParentCompositionContext(null);
            composeView.setContent(composable);

        } else {
            ComposeView newCV = new ComposeView(this);

            newCV.setParentCompositionContext(null);
            newCV.setContent(composable);
            Window window = getWindow();
            View decorView = window.getDecorView();
            // Each owner is set only if the decor view has none, so owners that are already there
            // are kept; ComposeView looks these up from the view tree when it is attached.
            if (ViewTreeLifecycleOwner.get(decorView) == null) {
                ViewTreeLifecycleOwner.set(decorView, this);
            }
            if (ViewTreeViewModelStoreOwner.get(decorView) == null) {
                ViewTreeViewModelStoreOwner.set(decorView, this);
            }
            if (savedstate.ViewTreeSavedStateRegistryOwner.get(decorView) == null) {
                savedstate.ViewTreeSavedStateRegistryOwner.set(decorView, this);
            }
            setContentView(newCV, compose.ActivityCompose.DEFAULT_LAYOUT_PARAMS);
        }
    }
}
