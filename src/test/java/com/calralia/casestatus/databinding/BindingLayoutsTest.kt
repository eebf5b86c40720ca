/*
 * Reads the names of the binding sources in the databinding source folder, loads each class by
 * reflection and calls its static inflate into a fresh FrameLayout of a themed AppCompat host
 * activity. The three-argument inflate with an attach flag is tried first, and a class that lacks
 * it falls back to the two-argument form. The fragment factory has to be set before create(),
 * because fragments in the layouts are built through it.
 */
package com.calralia.casestatus.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.calralia.casestatus.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Inflates every layout through its view-binding class, so a wrong id or view type fails. */
@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {
    @Test
    fun everyBindingBindsItsLayout() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before create(), so layouts that resolve theme attributes can inflate.
        controller.get().setTheme(R.style.Theme_CaseStatus)
        // Fragments that layouts embed are replaced by blank ones: their screens are tested elsewhere.
        controller.get().supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String) = BlankFragment()
        }
        val host = controller.create().get()
        // The path is relative to the test's working directory. If the folder is missing, list()
        // returns null and the !! fails the test.
        val names = File("src/main/java/com/calralia/casestatus/databinding").list()!!
            .map { it.removeSuffix(".java") }.sorted()
        // Stops a wrong or near-empty folder from letting the loop pass with little or nothing
        // checked.
        assertTrue(names.size > 80)
        for (name in names) {
            val type = Class.forName("com.calralia.casestatus.databinding.$name")
            val parent = FrameLayout(host)
            val binding = try {
                type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                    .invoke(null, host.layoutInflater, parent, false)
            } catch (e: NoSuchMethodException) {
                type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                    .invoke(null, host.layoutInflater, parent)
            }
            assertTrue(name, binding != null)
        }
    }
}

class BlankFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        View(inflater.context)
}
