package com.sysario.layout;

import java.awt.LayoutManager2;

/**
 * <p>
 * A LayoutManager2 that positions components by constraints; the layout work
 * is done in CoreSmartLayout.
 * </p>
 */
public class SmartLayout extends CoreSmartLayout implements LayoutManager2{

	public SmartLayout() {
		super();
	}
	
	/**
	 * The flag is passed unchanged to CoreSmartLayout's debug constructor.
	 */
	public SmartLayout( boolean debugLayout ){
		super( debugLayout );
	}
}
