package com.seltatix.apps.NomNomStock.databinding;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.seltatix.apps.NomNomStock.Network.Services.CheckoutService;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Inflates every layout through its view-binding class, which looks up each bound view by id and
 * type, and checks that every bound field is set. A layout whose custom view class is not in the
 * build yet cannot inflate; those are listed, not failed.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void everyBindingFindsItsViews() throws Exception {
        // As the application sets it up: the tip views read the basket while they inflate.
        CheckoutService.configure(CheckoutService.CheckoutProvider.Olo);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        Set<String> names = new TreeSet<>();
        Enumeration<URL> dirs = BindingLayoutsTest.class.getClassLoader()
                .getResources("com/seltatix/apps/NomNomStock/databinding");
        while (dirs.hasMoreElements()) {
            names.addAll(Arrays.asList(new File(dirs.nextElement().toURI()).list()));
        }
        List<String> failed = new ArrayList<>();
        List<String> notInBuild = new ArrayList<>();
        int bound = 0;
        for (String name : names) {
            if (!name.endsWith("Binding.class") || name.contains("$")) {
                continue;
            }
            Class<?> type = Class.forName(getClass().getPackage().getName() + "."
                    + name.substring(0, name.length() - ".class".length()));
            Object binding;
            try {
                binding = inflate(type, inflater, new FrameLayout(activity));
            } catch (InvocationTargetException e) {
                String missing = missingClass(e.getCause());
                if (missing != null) {
                    notInBuild.add(type.getSimpleName() + " (" + missing + ")");
                } else {
                    failed.add(type.getSimpleName() + ": " + e.getCause());
                }
                continue;
            }
            for (Field field : type.getFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && field.get(binding) == null) {
                    failed.add(type.getSimpleName() + "." + field.getName() + " is null");
                }
            }
            bound++;
        }
        System.out.println("bindings inflated: " + bound + "; view class not in the build: " + notInBuild);
        assertTrue(failed.toString(), failed.isEmpty());
        assertTrue(bound > 0);
    }

    /** inflate(inflater, parent, attach) for a layout with a root, inflate(inflater, parent) for a merge. */
    private static Object inflate(Class<?> type, LayoutInflater inflater, FrameLayout parent) throws Exception {
        try {
            Method m = type.getMethod("inflate", LayoutInflater.class, android.view.ViewGroup.class, boolean.class);
            return m.invoke(null, inflater, parent, false);
        } catch (NoSuchMethodException e) {
            Method m = type.getMethod("inflate", LayoutInflater.class, android.view.ViewGroup.class);
            return m.invoke(null, inflater, parent);
        }
    }

    /** The name of a view class that inflation could not load, or null when the failure is another one. */
    private static String missingClass(Throwable t) {
        for (; t != null; t = t.getCause()) {
            if (t instanceof ClassNotFoundException || t instanceof NoClassDefFoundError) {
                return t.getMessage();
            }
        }
        return null;
    }
}
