/*
 * Response converter that reads the body as text and returns its single character.
 */
package app.converters;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

public final class CharacterResponseConverter implements Converter {

    public static final CharacterResponseConverter INSTANCE = new CharacterResponseConverter();

    public Character parseCharacter(ResponseBody responseBody) throws IOException {
        String str = responseBody.string();
        // Length counts UTF-16 units, so an empty body, "ab", or one supplementary character
        // (length 2) all throw an IOException reporting the length.
        if (str.length() != 1)
            throw new IOException("Expected body of length 1 for Character conversion but was " + str.length());
        return str.charAt(0);
    }

    @Override
    public Object convert(Object value) throws IOException {
        return parseCharacter((ResponseBody) value);
    }
}
