package com.ellemex.CatRail;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest {
	/**
	 * Custom permission name built from the application package.
	 */
	public static final class permission {
		public static final String C2D_MESSAGE = "com.ellemex.CatRail.permission.C2D_MESSAGE";
	}
}
