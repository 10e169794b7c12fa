/*
 * Lets Gson write a Date as the string of its Instant and read it back through Instant.parse.
 */
package de.quavatra.elect.wvp.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.time.Instant;
import java.util.Date;

/**
 * Gson-Adapter für {@link Date}: ein Datum wird als ISO-8601-Zeitpunkt (UTC) gespeichert.
 */
public class JsonDateAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {

    @Override
    public JsonElement serialize(Date date, Type typeOfSrc, JsonSerializationContext context) {
        // Instant.toString keeps a non-zero millisecond fraction, so a value such as
        // 1_788_000_000_123 ms survives the round trip exactly.
        return new JsonPrimitive(date.toInstant().toString());
    }

    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // Throws DateTimeParseException if the string is not an ISO-8601 instant.
        return Date.from(Instant.parse(json.getAsString()));
    }
}
