/*
 * A static initializer creates one instance of this class the first time the class is loaded.
 */
package com.selmenex.loan.homepage;

public class HomePageDialog {

	static {
		new HomePageDialog();
	}

}
