/*
 * Generic one-method test: apply returns true when the given value matches.
 */
package com.gallalix.progres.predicates;

public interface IPredicate<T>
{
    boolean apply(T type);
}
