// Stand-in for the B4A runtime's JSON parser and generator
// (anywheresoftware.b4a.objects.collections.JSONParser and JSONParser.JSONGenerator): written from
// their callers in this app. A small hand-written JSON reader and writer.
// Parsed values: objects are Map.MyMap, arrays java.util.List, integers Integer (or Long when too
// big for an int), other numbers Double, true/false Boolean, null Java null.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Array;
import java.util.ArrayList;

/**
 * Reads JSON text by recursive descent, with one cursor, pos, shared by the read helpers.
 * NextObject and NextArray reset that cursor to zero, so each call parses the whole text again,
 * and they reject anything but whitespace after the value. JSONGenerator walks a Map or List
 * recursively and unwraps any AbsObjectWrapper it meets. It writes whole-valued doubles below 1e15
 * without a fraction, so 3.0 is written as 3.
 */
public class JSONParser {
    private String text;
    private int pos;

    public void Initialize(String text) {
        this.text = text;
        this.pos = 0;
    }

    /** Parses the text as one JSON object. */
    public Map NextObject() {
        Object value = parseWhole();
        if (!(value instanceof Map.MyMap)) {
            throw new RuntimeException("JSON text is not an object: " + shorten());
        }
        Map map = new Map();
        map.setObject((Map.MyMap) value);
        return map;
    }

    /** Parses the text as one JSON array. */
    @SuppressWarnings("unchecked")
    public List NextArray() {
        Object value = parseWhole();
        if (!(value instanceof java.util.List)) {
            throw new RuntimeException("JSON text is not an array: " + shorten());
        }
        List list = new List();
        list.setObject((java.util.List<Object>) value);
        return list;
    }

    private Object parseWhole() {
        pos = 0;
        Object value = readValue();
        skipSpace();
        if (pos < text.length()) {
            throw error("unexpected text after the value");
        }
        return value;
    }

    private Object readValue() {
        skipSpace();
        if (pos >= text.length()) {
            throw error("unexpected end of text");
        }
        char c = text.charAt(pos);
        switch (c) {
            case '{': return readObject();
            case '[': return readArray();
            case '"': return readString();
            default:
                if (c == '-' || (c >= '0' && c <= '9')) {
                    return readNumber();
                }
                if (text.startsWith("true", pos)) { pos += 4; return Boolean.TRUE; }
                if (text.startsWith("false", pos)) { pos += 5; return Boolean.FALSE; }
                if (text.startsWith("null", pos)) { pos += 4; return null; }
                throw error("unexpected character '" + c + "'");
        }
    }

    private Map.MyMap readObject() {
        Map.MyMap map = new Map.MyMap();
        pos++; // '{'
        skipSpace();
        if (peek() == '}') { pos++; return map; }
        while (true) {
            skipSpace();
            if (peek() != '"') throw error("expected a quoted key");
            String key = readString();
            skipSpace();
            expect(':');
            map.put(key, readValue());
            skipSpace();
            char c = next();
            if (c == '}') return map;
            if (c != ',') throw error("expected ',' or '}'");
        }
    }

    private java.util.List<Object> readArray() {
        java.util.List<Object> list = new ArrayList<>();
        pos++; // '['
        skipSpace();
        if (peek() == ']') { pos++; return list; }
        while (true) {
            list.add(readValue());
            skipSpace();
            char c = next();
            if (c == ']') return list;
            if (c != ',') throw error("expected ',' or ']'");
        }
    }

    private String readString() {
        pos++; // opening quote
        StringBuilder sb = new StringBuilder();
        while (true) {
            char c = next();
            if (c == '"') return sb.toString();
            if (c != '\\') { sb.append(c); continue; }
            char e = next();
            switch (e) {
                case 'b': sb.append('\b'); break;
                case 'f': sb.append('\f'); break;
                case 'n': sb.append('\n'); break;
                case 'r': sb.append('\r'); break;
                case 't': sb.append('\t'); break;
                case 'u':
                    if (pos + 4 > text.length()) throw error("short \\u escape");
                    sb.append((char) Integer.parseInt(text.substring(pos, pos + 4), 16));
                    pos += 4;
                    break;
                default: sb.append(e); // '"', '\\', '/'
            }
        }
    }

    private Object readNumber() {
        int start = pos;
        boolean decimal = false;
        while (pos < text.length()) {
            char c = text.charAt(pos);
            if (c == '.' || c == 'e' || c == 'E') decimal = true;
            else if (!(c == '-' || c == '+' || (c >= '0' && c <= '9'))) break;
            pos++;
        }
        String number = text.substring(start, pos);
        try {
            if (!decimal) {
                long l = Long.parseLong(number);
                if (l >= Integer.MIN_VALUE && l <= Integer.MAX_VALUE) return (int) l;
                return l;
            }
            return Double.parseDouble(number);
        } catch (NumberFormatException e) {
            return Double.parseDouble(number); // integers beyond long range
        }
    }

    private void skipSpace() {
        while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) pos++;
    }

    private char peek() {
        if (pos >= text.length()) throw error("unexpected end of text");
        return text.charAt(pos);
    }

    private char next() {
        char c = peek();
        pos++;
        return c;
    }

    private void expect(char c) {
        if (next() != c) throw error("expected '" + c + "'");
    }

    private RuntimeException error(String what) {
        return new RuntimeException("JSON parse error at " + pos + ": " + what + " in " + shorten());
    }

    private String shorten() {
        return text.length() > 200 ? text.substring(0, 200) + "..." : text;
    }

    /** Writes a Map or List (and everything nested in it) as JSON text. */
    public static class JSONGenerator {
        private Object root;

        public void Initialize(Map map) {
            root = map.getObject();
        }

        public void Initialize2(List list) {
            root = list.getObject();
        }

        /** Compact JSON: no spaces or line breaks. */
        public String ToString() {
            StringBuilder sb = new StringBuilder();
            write(sb, root, 0, 0);
            return sb.toString();
        }

        /** JSON with one entry per line, each nesting level indented by indent spaces. */
        public String ToPrettyString(int indent) {
            StringBuilder sb = new StringBuilder();
            write(sb, root, indent, 0);
            return sb.toString();
        }

        private static void write(StringBuilder sb, Object value, int indent, int depth) {
            if (value instanceof AbsObjectWrapper) {
                value = ((AbsObjectWrapper<?>) value).getObjectOrNull();
            }
            if (value == null) {
                sb.append("null");
            } else if (value instanceof java.util.Map) {
                java.util.Map<?, ?> map = (java.util.Map<?, ?>) value;
                sb.append('{');
                boolean first = true;
                for (java.util.Map.Entry<?, ?> entry : map.entrySet()) {
                    if (!first) sb.append(',');
                    first = false;
                    newLine(sb, indent, depth + 1);
                    quote(sb, String.valueOf(entry.getKey()));
                    sb.append(indent > 0 ? ": " : ":");
                    write(sb, entry.getValue(), indent, depth + 1);
                }
                if (!map.isEmpty()) newLine(sb, indent, depth);
                sb.append('}');
            } else if (value instanceof java.util.List || value instanceof BA.IterableList || value.getClass().isArray()) {
                int size = value instanceof java.util.List ? ((java.util.List<?>) value).size()
                        : value instanceof BA.IterableList ? ((BA.IterableList) value).getSize()
                        : Array.getLength(value);
                sb.append('[');
                for (int i = 0; i < size; i++) {
                    if (i > 0) sb.append(',');
                    newLine(sb, indent, depth + 1);
                    Object item = value instanceof java.util.List ? ((java.util.List<?>) value).get(i)
                            : value instanceof BA.IterableList ? ((BA.IterableList) value).Get(i)
                            : Array.get(value, i);
                    write(sb, item, indent, depth + 1);
                }
                if (size > 0) newLine(sb, indent, depth);
                sb.append(']');
            } else if (value instanceof Double || value instanceof Float) {
                double d = ((Number) value).doubleValue();
                if (Double.isNaN(d) || Double.isInfinite(d)) {
                    throw new RuntimeException("JSON cannot hold the number " + d);
                }
                sb.append(d == Math.rint(d) && Math.abs(d) < 1e15 ? Long.toString((long) d) : value.toString());
            } else if (value instanceof Number || value instanceof Boolean) {
                sb.append(value);
            } else {
                quote(sb, value.toString());
            }
        }

        private static void newLine(StringBuilder sb, int indent, int depth) {
            if (indent <= 0) return;
            sb.append('\n');
            for (int i = 0; i < indent * depth; i++) sb.append(' ');
        }

        private static void quote(StringBuilder sb, String s) {
            sb.append('"');
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                switch (c) {
                    case '"': sb.append("\\\""); break;
                    case '\\': sb.append("\\\\"); break;
                    case '\n': sb.append("\\n"); break;
                    case '\r': sb.append("\\r"); break;
                    case '\t': sb.append("\\t"); break;
                    case '\b': sb.append("\\b"); break;
                    case '\f': sb.append("\\f"); break;
                    default:
                        if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                        else sb.append(c);
                }
            }
            sb.append('"');
        }
    }
}
