package com.cyrivia.ringtoneandroid.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

abstract class BaseViewBindingActivity<B : ViewBinding>(val bindingFactory: (LayoutInflater) -> B) : BaseActivity() {

    lateinit var binding : B

    override fun onCreate(savedInstanceState: Bundle?) {
        // The content view is set before the base init hooks run, so they can already use binding;
        // it waits for the context, when the fragment host is attached, so nav hosts can inflate.
        addOnContextAvailableListener {
            this.binding = bindingFactory(layoutInflater)
            setContentView(this.binding.root)
        }
        super.onCreate(savedInstanceState)
    }

}
