package de.quavatra.elect.nl;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Optional;

/**
 * 
 * Property settings specific for NL elections.
 * 
 *
 */
public class NlElectTreeProperty
{
   /**
    * Read from JVM system properties on each call and never cached, so values set with -D or
    * System.setProperty apply at once.
    */
   public static final String ELECTION_CATEGORY_PROPERTY = "nl.election.category";
   public static final String ELECTION_DATE_PROPERTY = "nl.election.date";
   public static final String NOMINATION_DATE_PROPERTY = "nl.nomination.date";

   /**
    * 
    * Get the value of NL election category. If not set, returns an empty Optional.
    * 
    * @return the election category, or an empty Optional
    */
   public static Optional<NlElectionCategoryType> getDefaultElectionCategoryType()
   {
      try
      {
         // An unset property, or a name that does not exactly match a constant (case included),
         // throws and yields empty.
         return Optional.of(NlElectionCategoryType.valueOf(System.getProperty(ELECTION_CATEGORY_PROPERTY)));
      }
      catch (Exception ex)
      {
         // any exception - return empty
         return Optional.empty();
      }
   }

   /**
    * 
    * Get the default election date.
    * 
    * @return the election date (format yyyyMMdd), or an empty Optional
    */
   public static Optional<Date> getDefaultElectionDate()
   {
      try
      {
         // A new formatter is made per call, as SimpleDateFormat is not thread-safe. Parsing is
         // lenient: "20241301" gives 1 January 2025.
         return Optional.of(new SimpleDateFormat("yyyyMMdd").parse(System.getProperty(ELECTION_DATE_PROPERTY)));
      }
      catch (Exception ex)
      {
         // any exception - return empty
         return Optional.empty();
      }
   }

   /**
    * 
    * Get the default nomination date.
    * 
    * @return the nomination date (format yyyyMMdd), or an empty Optional
    */
   public static Optional<Date> getDefaultNominationDate()
   {
      try
      {
         // Same lenient parsing as the election date.
         return Optional.of(new SimpleDateFormat("yyyyMMdd").parse(System.getProperty(NOMINATION_DATE_PROPERTY)));
      }
      catch (Exception ex)
      {
         // any exception - return empty
         return Optional.empty();
      }
   }
}
