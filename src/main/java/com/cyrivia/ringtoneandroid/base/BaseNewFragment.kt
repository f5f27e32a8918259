/*
 * Base for fragments whose view comes from a binding factory passed to the constructor. onAttach
 * keeps the context, and onCreateView builds the binding and returns its root. onViewCreated then
 * runs the subclass hooks initModel, initData, setUI and handleEvents in that order, so every hook
 * can already use the binding.
 */
package com.cyrivia.ringtoneandroid.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseNewFragment<VB : ViewBinding>(private val bindingFactory: (LayoutInflater) -> VB) : Fragment() {

    lateinit var _binding: VB
    private val binding get() = _binding

    /**
     * Set in onAttach; reading it earlier throws because the lateinit is unset.
     */
    lateinit var mContext: Context

    /**
     * Valid only after onAttach has run. It throws ClassCastException if the host is not a
     * BaseActivity.
     */
    val baseActivity: BaseActivity
        get() = mContext as BaseActivity

    abstract fun initModel()

    abstract fun initData()

    abstract fun setUI()

    abstract fun handleEvents()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding =  bindingFactory(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initModel()
        initData()
        setUI()
        handleEvents()
    }

}
