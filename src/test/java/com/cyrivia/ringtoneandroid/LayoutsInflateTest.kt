/*
 * A smoke test over every generated view binding. It lists the binding classes found on the test
 * classpath, checks how many there are and calls each one's static inflate with a themed
 * AppCompatActivity's inflater. A broken layout, or a view of the wrong type, fails with the
 * binding's name.
 */
package com.cyrivia.ringtoneandroid

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Every layout inflates through its view binding's inflate(LayoutInflater) under the app theme,
 * and bind() finds each view it looks up with the class it expects.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutsInflateTest {

    @Test
    fun everyBindingInflatesItsLayout() {
        // The theme is set before create, so theme attributes in the layouts resolve against the
        // app theme.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.Theme_MyApp) }
            .create()
            .get()
        // The nav-host layouts start their graph's first screen; a blank fragment stands in for
        // the app's screens, so only the layouts and the graphs are under test here.
        activity.supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            // Only the app's own fragments are replaced; AndroidX classes such as NavHostFragment
            // are still built normally.
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className.startsWith("com.cyrivia.ringtoneandroid.")) Fragment()
                else super.instantiate(classLoader, className)
        }

        // Reads the compiled binding classes as files, which works only while the classpath holds
        // them in a directory rather than a jar.
        val packageDir = javaClass.classLoader!!.getResource("com/cyrivia/ringtoneandroid/databinding")!!
        val bindings = File(packageDir.toURI()).list()!!
            .filter { it.endsWith("Binding.class") }
            .map { "com.cyrivia.ringtoneandroid.databinding." + it.removeSuffix(".class") }
            .sorted()
        // Pins the number of bindings, so adding or removing a layout makes this fail until the
        // count is updated.
        assertEquals(101, bindings.size)

        for (name in bindings) {
            try {
                Class.forName(name).getMethod("inflate", android.view.LayoutInflater::class.java)
                    .invoke(null, activity.layoutInflater)
            } catch (e: Throwable) {
                // Unwraps the reflection wrapper so that the message names the real inflate or
                // bind error.
                val cause = (e as? java.lang.reflect.InvocationTargetException)?.targetException ?: e
                throw AssertionError("$name.inflate failed: $cause", cause)
            }
        }
    }
}
