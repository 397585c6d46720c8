/*
 * Stand-in for androidx.databinding's runtime, which no registry here serves: only the member the
 * app calls. It sets the activity's content view and returns that layout's binding class, found by
 * data binding's naming (activity_login gives <package>.databinding.ActivityLoginBinding), built
 * on the layout's root view.
 */
package androidx.databinding

import android.app.Activity
import android.view.ViewGroup

object DataBindingUtil {
    @JvmStatic
    fun <T> setContentView(activity: Activity, layoutId: Int): T {
        activity.setContentView(layoutId)
        val root = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        val name = activity.resources.getResourceEntryName(layoutId).split('_')
            .joinToString("") { part -> part.replaceFirstChar { it.uppercaseChar() } }
        @Suppress("UNCHECKED_CAST")
        return Class.forName("${activity.packageName}.databinding.${name}Binding")
            .getConstructor(android.view.View::class.java).newInstance(root) as T
    }
}
