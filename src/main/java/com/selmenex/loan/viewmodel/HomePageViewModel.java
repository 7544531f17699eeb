/*
 * A ViewModel subclass with no fields or methods of its own.
 */
package com.selmenex.loan.viewmodel;

import androidx.lifecycle.ViewModel;

public class HomePageViewModel extends ViewModel {
}
