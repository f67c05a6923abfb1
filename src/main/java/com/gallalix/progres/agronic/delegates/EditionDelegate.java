/*
 * Callback that receives a parsed ProgramEdition, with one method for each of the 2500 and 4000
 * cases.
 */
package com.gallalix.progres.agronic.delegates;

import com.gallalix.progres.agronic.model.ProgramEdition;

public interface EditionDelegate {
    void parsed2500(ProgramEdition programEdition);
    void parsed4000(ProgramEdition programEdition);
}
