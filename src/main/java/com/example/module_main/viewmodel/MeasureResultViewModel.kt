/*
 * Adds no members, so all behaviour comes from BaseViewModel.
 */
package com.example.module_main.viewmodel

import com.valdato.module_app.base.BaseViewModel

class MeasureResultViewModel : BaseViewModel()
