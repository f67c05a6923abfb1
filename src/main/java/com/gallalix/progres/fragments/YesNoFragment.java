/*
 * Declares an empty public class with no fields or methods.
 */
package com.gallalix.progres.fragments;

public class YesNoFragment
{
}
