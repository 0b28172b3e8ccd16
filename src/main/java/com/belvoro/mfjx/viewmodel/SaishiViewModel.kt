/*
 * Empty ViewModel subclass, carrying no data and overriding nothing from ViewModel.
 */
package com.belvoro.mfjx.viewmodel

import androidx.lifecycle.ViewModel

class SaishiViewModel : ViewModel()
