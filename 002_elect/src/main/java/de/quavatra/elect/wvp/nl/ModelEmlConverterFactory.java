/*
 * Always supplies the EML converter, creating a new instance per call.
 */
package de.quavatra.elect.wvp.nl;

public class ModelEmlConverterFactory {

    public static ModelEmlConverter createModelEmlConverter() {
	return new EmlModelEmlConverter();
    }
}
