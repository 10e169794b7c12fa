package de.quavatra.elect.nl;

/**
 * 
 * This class defines election category type enumeration.
 * 
 *
 */
public enum NlElectionCategoryType
{
   /**
    * Names must match nl.election.category values exactly; renaming one breaks existing settings.
    */
   BC,
   GC,
   EK,
   EP,
   ER,
   GR,
   AB,
   PS,
   TK,
   NR,
   PR,
   LR,
   IR,
}
