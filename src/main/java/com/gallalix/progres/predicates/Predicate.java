/*
 * Static helpers that run an IPredicate over a collection, either keeping every match or returning
 * the first match. Each helper walks the collection once in its iteration order and leaves it
 * unchanged.
 */
package com.gallalix.progres.predicates;

import java.util.ArrayList;
import java.util.Collection;

public class Predicate
{
    public static Object predicateParams;

    /**
     * Builds a new ArrayList holding the matching elements in iteration order; an empty or fully
     * rejected target gives an empty list.
     */
    public static <T> Collection<T> filter(Collection<T> target, IPredicate<T> predicate)
    {
        Collection<T> result = new ArrayList<T>();
        for (T element: target)
        {
            if (predicate.apply(element))
            {
                result.add(element);
            }
        }

        return result;
    }

    /**
     * Returns the first match, or null when nothing matches, so a null result cannot tell "no
     * match" from a matching null element.
     */
    public static <T> T select(Collection<T> target, IPredicate<T> predicate)
    {
        T result = null;

        for (T element: target)
        {
            if (predicate.apply(element))
            {
                result = element;
                // Stopping here makes the result the first match, not the last.
                break;
            }
        }

        return result;
    }

    // Returns the first matching element, or param when none matches
    public static <T> T select(Collection<T> target, IPredicate<T> predicate, T param)
    {
        T result = param;

        for (T element: target)
        {
            if (predicate.apply(element))
            {
                result = element;
                break;
            }
        }

        return result;
    }
}
