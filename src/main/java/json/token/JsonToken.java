/*
 * Lists the kinds of JSON token, with END_DOCUMENT marking the end of input.
 */
package json.token;

public enum JsonToken {
    BEGIN_ARRAY, END_ARRAY,
    BEGIN_OBJECT, END_OBJECT,

    NAME,

    STRING,
    NUMBER,
    BOOLEAN,
    NULL,
    END_DOCUMENT
}
