/*
 * Turns license listing lines into ThirdPartyInfo objects: the no-argument method loads
 * THIRD-PARTY.txt via the context class loader and hands the stream to the stream variant, which
 * keeps only lines that parse.
 */
package de.quavatra.elect.util;

import jakarta.annotation.Nullable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ThirdPartyReader {

  // Line format: "(license) name (artifact - url)"
  private static final Pattern PATERN =
      Pattern.compile("\\((.+)\\)\\s+(.+)\\s+\\((.+)\\s+-\\s+(.+)\\)");

  public List<ThirdPartyInfo> readThirdPartyInfos() {
    // A missing resource or any IOException, including one on close, yields an empty list rather
    // than an error.
    try (InputStream is =
        Thread.currentThread().getContextClassLoader().getResourceAsStream("THIRD-PARTY.txt")) {
      if (is != null) {
        return readThirdPartyInfos(is);
      }
    } catch (IOException ignored) {
    }
    return Collections.emptyList();
  }

  public List<ThirdPartyInfo> readThirdPartyInfos(InputStream inputStream) throws IOException {
    List<ThirdPartyInfo> result = new ArrayList<>();
    // Uses the platform default charset; the caller owns and closes the stream.
    final BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
    String line;
    while ((line = reader.readLine()) != null) {
      final ThirdPartyInfo thirdPartyInfo = parse(line);
      if (thirdPartyInfo != null) {
        result.add(thirdPartyInfo);
      }
    }
    return result;
  }

  @Nullable
  protected ThirdPartyInfo parse(final String line) {
    final Matcher matcher = PATERN.matcher(line);
    if (matcher.find()) {
      return new ThirdPartyInfo(
          matcher.group(2), matcher.group(3), matcher.group(1), matcher.group(4));
    }

    // Blank or unmatched lines return null and are skipped by the caller.
    return null;
  }
}
