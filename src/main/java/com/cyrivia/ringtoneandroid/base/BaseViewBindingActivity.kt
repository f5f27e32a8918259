package com.cyrivia.ringtoneandroid.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

abstract class BaseViewBindingActivity<B : ViewBinding>(val bindingFactory: (LayoutInflater) -> B) : BaseActivity() {

    lateinit var binding : B

    override fun onCreate(savedInstanceState: Bundle?) {
        // The content view is set before super.onCreate, so the base init hooks can already use
        // binding.
        this.binding = bindingFactory(layoutInflater)
        setContentView(this.binding.root)
        super.onCreate(savedInstanceState)
    }

}
