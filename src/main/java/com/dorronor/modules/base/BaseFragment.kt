/*
 * Base for fragments: typed, nullable access to the host activity, a banner toggle passed on to
 * it, and keyboard hiding after each view is created.
 */
package com.dorronor.modules.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.dorronor.commons.BaseActivity
import com.dorronor.modules.MainActivity
import com.dorronor.utils.hideKeyboard

open class BaseFragment : Fragment() {

    val baseActivity: BaseActivity? get() = activity as? BaseActivity
    val mainActivity: MainActivity? get() = activity as? MainActivity

    /**
     * Does nothing and returns null unless the host activity is a MainActivity.
     */
    fun activeBanner(active: Boolean) = mainActivity?.activeBanner(active)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideKeyboard()
    }

}
