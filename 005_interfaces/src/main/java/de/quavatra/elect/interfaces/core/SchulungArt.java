package de.quavatra.elect.interfaces.core;

/**
 * Enum für den Wert eines Enum, welches die Arten der Schulungen repräsentiert.
 *
 *
 */
public enum SchulungArt {
   /**
    * Eine Schulung explizit für eine/n Wahlvorsteher/in.
    * </p>
    */
   WAHLVORSTEHER_SCHULUNG,

   /**
    * Eine Schulung explizit für einen Schriftführer.
    * </p>
    */
   SCHRIFTFUEHRER_SCHULUNG,

   /**
    * Eine Schulung explizit für einen Beisitzer.
    * </p>
    */
   BEISITZER_SCHULUNG,

   /**
    * Eine sonstige Schulung.
    * </p>
    */
   SONSTIGE,

   /**
    * Eine Custom Schulung.
    * </p>
    */
   CUSTOM_1,

   /**
    * Eine Custom Schulung.
    * </p>
    */
   CUSTOM_2,

   /**
    * Eine Custom Schulung.
    * </p>
    */
   CUSTOM_3,

   /**
    * Eine Custom Schulung.
    * </p>
    */
   CUSTOM_4,

   /**
    * Eine Custom Schulung.
    * </p>
    */
   CUSTOM_5;
}
