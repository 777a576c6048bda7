/*
 * Holds an anchor setting made of a target edge code, a pixel offset and a scale factor, fixed at
 * construction and exposed only through getters.
 */
package com.sysario.layout;

public class PreferredDimAnchor extends AnchorRoot{
	
	private int targetEdge;
	private int offset = 0;
	/**
	 * Constructors that do not take an offset or scale keep these defaults of 0 and 1.0.
	 */
	private double scaleFactor = 1.0;
	
	public PreferredDimAnchor( int targetEdge ){
		this.targetEdge = targetEdge;
	}
	
	public PreferredDimAnchor( int targetEdge, int offset ){
		this.targetEdge = targetEdge;
		this.offset = offset;
	}
	
	public PreferredDimAnchor( int targetEdge, double scaleFactor ){
		this.targetEdge = targetEdge;
		this.scaleFactor = scaleFactor;
	}

	public PreferredDimAnchor( int targetEdge, int offset, double scaleFactor ){
		this.targetEdge = targetEdge;
		this.offset = offset;
		this.scaleFactor = scaleFactor;
	}
	
	public int getTargetEdge(){
		return targetEdge;
	}
	
	public double getScaleFactor(){
		return scaleFactor;
	}
	
	public int getOffset(){
		return offset;
	}

}
