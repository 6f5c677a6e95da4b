// Stands in for Salesforce's SOQL engine: parses a query and evaluates it over the Store's records.
package com.dortavo.rmmanagement.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.temporal.ChronoField;
import java.time.temporal.TemporalAccessor;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * SELECT fields (paths like Owner.Name or A__r.B__r.Name; COUNT(); sub-selects answered as null)
 * FROM type [WHERE cond] [ORDER BY path [ASC|DESC] [NULLS FIRST|LAST], ...] [LIMIT n] [OFFSET n].
 * Conditions: = != <> < > <= >= LIKE, [NOT] IN (values | SELECT ...), AND, OR, NOT, parentheses;
 * values: null, TRUE/FALSE, numbers, 'strings', dates, datetimes, TODAY, YESTERDAY, TOMORROW,
 * THIS_MONTH, LAST_N_DAYS:n, NEXT_N_DAYS:n. Relative dates use the JVM's time zone.
 */
final class Soql {
    private static final Pattern TOKEN = Pattern.compile("\\s*(?:"
            + "(?<date>\\d{4}-\\d{2}-\\d{2}(?:T\\d{2}:\\d{2}:\\d{2}(?:\\.\\d+)?(?:Z|[+-]\\d{2}:?\\d{2})?)?)(?![\\w.])"
            + "|(?<num>-?\\d+(?:\\.\\d+)?)(?![\\w.])"
            + "|(?<ident>[A-Za-z_][\\w.]*(?::\\d+)?)"
            + "|(?<str>'(?:\\\\.|[^'\\\\])*')"
            + "|(?<op>!=|<>|<=|>=|[=<>(),]))");
    private static final DateTimeFormatter DATETIME = new DateTimeFormatterBuilder()
            .appendPattern("yyyy-MM-dd'T'HH:mm:ss")
            .optionalStart().appendFraction(ChronoField.NANO_OF_SECOND, 0, 9, true).optionalEnd()
            .optionalStart().appendOffset("+HH:MM", "Z").optionalEnd()
            .optionalStart().appendOffset("+HHMM", "Z").optionalEnd()
            .toFormatter();

    private final Store store;
    private final String version;
    private List<String> toks;
    private int pos;

    Soql(Store store, String version) {
        this.store = store;
        this.version = version;
    }

    /** Parses and runs a query: {"totalSize":n,"done":true,"records":[...]}. Malformed: ApiException 400. */
    JsonObject run(String soql) {
        toks = tokenize(soql);
        pos = 0;
        Query q = parseQuery();
        // Clauses that real SOQL accepts but this parser does not read, such as GROUP BY, HAVING
        // or FOR UPDATE, stop here and give a 400 MALFORMED_QUERY.
        if (pos < toks.size()) throw malformed("unexpected token '" + toks.get(pos) + "'");
        List<JsonObject> rows = q.execute();
        JsonObject out = new JsonObject();
        out.addProperty("totalSize", rows.size());
        // This is always true. Every match comes back in one answer, unlike the REST API, which
        // returns large results in batches with done false and a nextRecordsUrl.
        out.addProperty("done", true);
        JsonArray records = new JsonArray();
        if (!q.count) for (JsonObject r : rows) records.add(q.project(r));
        out.add("records", records);
        return out;
    }

    // ---- the query ----

    private final class Query {
        final List<String> fields = new ArrayList<>();      // paths; "(rel" marks a sub-select
        boolean count;
        String from;
        Predicate<JsonObject> where = r -> true;
        final List<Comparator<JsonObject>> order = new ArrayList<>();
        int limit = Integer.MAX_VALUE, offset;

        List<JsonObject> execute() {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : store.records(from)) if (where.test(r)) rows.add(r);
            if (!order.isEmpty()) rows.sort(order.stream().reduce(Comparator::thenComparing).get());
            int start = Math.min(offset, rows.size());
            // Any OFFSET is honoured here, while real SOQL rejects an OFFSET above 2000.
            return new ArrayList<>(rows.subList(start, (int) Math.min(rows.size(), (long) start + limit)));
        }

        JsonObject project(JsonObject rec) {
            JsonObject out = new JsonObject();
            out.add("attributes", attributes(rec));
            for (String f : fields) {
                // A sub-select's key is always null here. The REST API instead returns a nested
                // result with totalSize, done and records when child records exist.
                if (f.startsWith("(")) out.add(f.substring(1), JsonNull.INSTANCE);
                else put(out, rec, f.split("\\."), 0);
            }
            return out;
        }
    }

    private JsonObject attributes(JsonObject rec) {
        JsonObject a = rec.getAsJsonObject("attributes").deepCopy();
        a.addProperty("url", "/services/data/" + version + "/sobjects/" + Store.typeOf(rec) + "/" + rec.get("Id").getAsString());
        return a;
    }

    /** Writes path[i..] of rec into out; relationships nest as objects, a missing parent as null. */
    private void put(JsonObject out, JsonObject rec, String[] path, int i) {
        if (i == path.length - 1) {
            JsonElement v = Store.field(rec, path[i]);
            out.add(Store.fieldKeyOr(rec, path[i]), v == null ? JsonNull.INSTANCE : v.deepCopy());
            return;
        }
        JsonObject parent = store.parent(rec, path[i]);
        JsonElement existing = out.get(path[i]);
        if (parent == null) {
            if (existing == null) out.add(path[i], JsonNull.INSTANCE);
            return;
        }
        JsonObject child;
        if (existing != null && existing.isJsonObject()) child = existing.getAsJsonObject();
        else {
            child = new JsonObject();
            child.add("attributes", attributes(parent));
            out.add(path[i], child);
        }
        put(child, parent, path, i + 1);
    }

    /** The value at a path (Owner.Name: the Name of the record that OwnerId names), or null. */
    private JsonElement value(JsonObject rec, String path) {
        String[] parts = path.split("\\.");
        int first = parts.length > 1 && parts[0].equalsIgnoreCase(Store.typeOf(rec)) ? 1 : 0; // Branch__c.Id on Branch__c
        for (int i = first; i < parts.length - 1 && rec != null; i++) rec = store.parent(rec, parts[i]);
        return rec == null ? null : Store.field(rec, parts[parts.length - 1]);
    }

    // ---- parsing ----

    private static List<String> tokenize(String s) {
        List<String> out = new ArrayList<>();
        Matcher m = TOKEN.matcher(s);
        int at = 0;
        while (at < s.length()) {
            if (s.substring(at).isBlank()) break;
            if (!m.find(at) || m.start() != at) throw malformed("unexpected character at " + at + ": " + s.substring(at).trim());
            out.add(m.group().trim());
            at = m.end();
        }
        return out;
    }

    private Query parseQuery() {
        Query q = new Query();
        expect("SELECT");
        do {
            if (peekIs("(")) {
                int depth = 0, start = pos;
                do {
                    if (peekIs("(")) depth++;
                    if (peekIs(")")) depth--;
                    pos++;
                } while (depth > 0 && pos < toks.size());
                if (depth > 0) throw malformed("unbalanced parentheses");
                int fromAt = toks.subList(start, pos).stream().map(t -> t.toUpperCase(Locale.ROOT)).toList().indexOf("FROM");
                if (fromAt < 0) throw malformed("sub-select without FROM");
                // Only the relationship name after the sub-select's FROM is kept. Its field list,
                // WHERE, ORDER BY and LIMIT are skipped unread.
                q.fields.add("(" + toks.get(start + fromAt + 1));
            } else if (peekIs("COUNT")) {
                pos++;
                expect("(");
                expect(")");
                q.count = true;
            } else {
                String f = ident("field");
                // Functions that real SOQL allows in SELECT, such as SUM, MAX or toLabel, are
                // rejected here. COUNT(Id) fails too, in the COUNT branch at expect(")"), because
                // only the bare COUNT() form is read.
                if (peekIs("(")) throw malformed("unsupported function " + f);
                q.fields.add(f);
            }
        } while (accept(","));
        expect("FROM");
        q.from = ident("sObject type");
        if (accept("WHERE")) q.where = parseOr();
        if (accept("ORDER")) {
            expect("BY");
            do q.order.add(parseOrderKey()); while (accept(","));
        }
        if (accept("LIMIT")) q.limit = intValue();
        if (accept("OFFSET")) q.offset = intValue();
        return q;
    }

    private Comparator<JsonObject> parseOrderKey() {
        String path = ident("ORDER BY field");
        boolean desc = accept("DESC");
        if (!desc) accept("ASC");
        boolean nullsFirst = !desc;
        if (accept("NULLS")) {
            if (accept("FIRST")) nullsFirst = true;
            else { expect("LAST"); nullsFirst = false; }
        }
        boolean nf = nullsFirst;
        return (a, b) -> {
            JsonElement x = value(a, path), y = value(b, path);
            if (x == null || y == null) return x == y ? 0 : (x == null) == nf ? -1 : 1;
            int c = compareValues(x, y);
            return desc ? -c : c;
        };
    }

    private Predicate<JsonObject> parseOr() {
        Predicate<JsonObject> p = parseAnd();
        while (accept("OR")) p = p.or(parseAnd());
        return p;
    }

    private Predicate<JsonObject> parseAnd() {
        Predicate<JsonObject> p = parseNot();
        while (accept("AND")) p = p.and(parseNot());
        return p;
    }

    private Predicate<JsonObject> parseNot() {
        if (accept("NOT")) return parseNot().negate();
        if (accept("(")) {
            Predicate<JsonObject> p = parseOr();
            expect(")");
            return p;
        }
        return parseComparison();
    }

    private Predicate<JsonObject> parseComparison() {
        String path = ident("field");
        boolean not = accept("NOT");
        if (accept("IN")) {
            expect("(");
            Predicate<JsonElement> in;
            if (peekIs("SELECT")) {
                Query sub = parseQuery();
                if (sub.fields.size() != 1 || sub.count) throw malformed("a sub-select must select one field");
                List<Lit> values = new ArrayList<>();
                boolean[] done = {false};
                in = v -> {
                    if (!done[0]) {
                        for (JsonObject r : sub.execute()) values.add(Lit.of(value(r, sub.fields.get(0))));
                        done[0] = true;
                    }
                    return values.stream().anyMatch(l -> compare(v, "=", l));
                };
            } else {
                List<Lit> values = new ArrayList<>();
                do values.add(literal()); while (accept(","));
                in = v -> values.stream().anyMatch(l -> compare(v, "=", l));
            }
            expect(")");
            Predicate<JsonElement> test = not ? in.negate() : in;
            return r -> test.test(value(r, path));
        }
        if (accept("LIKE")) {
            if (not) throw malformed("use NOT field LIKE 'x'");
            Lit lit = literal();
            if (lit.kind != Kind.STR) throw malformed("LIKE needs a string");
            Pattern p = likePattern(lit.str);
            return r -> {
                JsonElement v = value(r, path);
                return v != null && v.isJsonPrimitive() && p.matcher(v.getAsString()).matches();
            };
        }
        if (not) throw malformed("NOT must be followed by IN or precede the condition");
        String op = next();
        if (!List.of("=", "!=", "<>", "<", ">", "<=", ">=").contains(op)) throw malformed("unknown operator '" + op + "'");
        String o = op.equals("<>") ? "!=" : op;
        Lit lit = literal();
        return r -> compare(value(r, path), o, lit);
    }

    private static Pattern likePattern(String like) {
        StringBuilder re = new StringBuilder();
        for (int i = 0; i < like.length(); i++) {
            char c = like.charAt(i);
            if (c == '\\' && i + 1 < like.length()) re.append(Pattern.quote(String.valueOf(like.charAt(++i))));
            else if (c == '%') re.append(".*");
            else if (c == '_') re.append('.');
            else re.append(Pattern.quote(String.valueOf(c)));
        }
        return Pattern.compile(re.toString(), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE | Pattern.DOTALL);
    }

    private Lit literal() {
        String t = next();
        String u = t.toUpperCase(Locale.ROOT);
        LocalDate today = LocalDate.now();
        if (t.startsWith("'")) return Lit.str(unescape(t.substring(1, t.length() - 1)));
        if (t.matches("\\d{4}-\\d{2}-\\d{2}")) return Lit.dates(LocalDate.parse(t), LocalDate.parse(t));
        if (t.matches("\\d{4}-\\d{2}-\\d{2}T.*")) return Lit.instant(instant(t));
        if (t.matches("-?\\d+(\\.\\d+)?")) return Lit.num(Double.parseDouble(t));
        switch (u) {
            case "NULL": return Lit.NULL;
            case "TRUE": return Lit.bool(true);
            case "FALSE": return Lit.bool(false);
            case "TODAY": return Lit.dates(today, today);
            case "YESTERDAY": return Lit.dates(today.minusDays(1), today.minusDays(1));
            case "TOMORROW": return Lit.dates(today.plusDays(1), today.plusDays(1));
            case "THIS_MONTH": return Lit.dates(today.withDayOfMonth(1), today.withDayOfMonth(today.lengthOfMonth()));
            default:
        }
        if (u.matches("LAST_N_DAYS:\\d+")) return Lit.dates(today.minusDays(Long.parseLong(u.substring(12))), today);
        if (u.matches("NEXT_N_DAYS:\\d+")) return Lit.dates(today.plusDays(1), today.plusDays(Long.parseLong(u.substring(12))));
        // Real SOQL has more date literals, such as LAST_WEEK, THIS_YEAR or N_DAYS_AGO:n. Here
        // each of those falls through to this 400.
        throw malformed("unexpected value '" + t + "'");
    }

    private static String unescape(String s) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c != '\\' || i + 1 >= s.length()) { b.append(c); continue; }
            char e = s.charAt(++i);
            switch (e) {
                case 'n': b.append('\n'); break;
                case 'r': b.append('\r'); break;
                case 't': b.append('\t'); break;
                case 'b': b.append('\b'); break;
                case 'f': b.append('\f'); break;
                case '%': case '_': b.append('\\').append(e); break; // kept for LIKE
                default: b.append(e);
            }
        }
        return b.toString();
    }

    private String next() {
        if (pos >= toks.size()) throw malformed("unexpected end of query");
        return toks.get(pos++);
    }

    private boolean peekIs(String word) { return pos < toks.size() && toks.get(pos).equalsIgnoreCase(word); }

    private boolean accept(String word) {
        if (!peekIs(word)) return false;
        pos++;
        return true;
    }

    private void expect(String word) {
        if (!accept(word)) throw malformed("expected " + word + (pos < toks.size() ? " at '" + toks.get(pos) + "'" : " at the end"));
    }

    private String ident(String what) {
        String t = next();
        if (!Character.isLetter(t.charAt(0)) && t.charAt(0) != '_') throw malformed("expected " + what + " at '" + t + "'");
        return t;
    }

    private int intValue() {
        String t = next();
        if (!t.matches("\\d+")) throw malformed("expected a number at '" + t + "'");
        return Integer.parseInt(t);
    }

    private static ApiException malformed(String message) { return ApiException.badRequest("MALFORMED_QUERY", message); }

    // ---- values ----

    private enum Kind { NULL, BOOL, NUM, STR, DATES, INSTANT }

    /** A literal: DATES is a day range [from, to] (a date literal is a one-day range). */
    private record Lit(Kind kind, boolean bool, double num, String str, LocalDate from, LocalDate to, Instant instant) {
        static final Lit NULL = new Lit(Kind.NULL, false, 0, null, null, null, null);
        static Lit bool(boolean b) { return new Lit(Kind.BOOL, b, 0, null, null, null, null); }
        static Lit num(double d) { return new Lit(Kind.NUM, false, d, null, null, null, null); }
        static Lit str(String s) { return new Lit(Kind.STR, false, 0, s, null, null, null); }
        static Lit dates(LocalDate a, LocalDate b) { return new Lit(Kind.DATES, false, 0, null, a, b, null); }
        static Lit instant(Instant i) { return new Lit(Kind.INSTANT, false, 0, null, null, null, i); }

        static Lit of(JsonElement v) {
            if (v == null || !v.isJsonPrimitive()) return NULL;
            JsonPrimitive p = v.getAsJsonPrimitive();
            return p.isBoolean() ? bool(p.getAsBoolean()) : p.isNumber() ? num(p.getAsDouble()) : str(p.getAsString());
        }
    }

    /** field op literal. As in SOQL, != matches nulls; string comparison ignores case; ids match 15 vs 18 chars. */
    private static boolean compare(JsonElement v, String op, Lit lit) {
        boolean isNull = v == null || v.isJsonNull() || !v.isJsonPrimitive();
        if (lit.kind == Kind.NULL) return op.equals("=") ? isNull : op.equals("!=") && !isNull;
        if (isNull) return op.equals("!=");
        String s = v.getAsString();
        Integer c = switch (lit.kind) {
            case BOOL -> s.equalsIgnoreCase("true") || s.equalsIgnoreCase("false") ? Boolean.compare(Boolean.parseBoolean(s), lit.bool) : null;
            case NUM -> { try { yield Double.compare(Double.parseDouble(s), lit.num); } catch (NumberFormatException e) { yield null; } }
            case STR -> isId(s) && isId(lit.str) && s.length() != lit.str.length()
                    ? Store.key(s).compareTo(Store.key(lit.str)) : s.compareToIgnoreCase(lit.str);
            case INSTANT -> { Instant i = instant(s); yield i == null ? null : i.compareTo(lit.instant); }
            case DATES -> { LocalDate d = date(s); yield d == null ? null : d.isBefore(lit.from) ? -1 : d.isAfter(lit.to) ? 1 : 0; }
            default -> null;
        };
        if (c == null) return op.equals("!=");
        return switch (op) {
            case "=" -> c == 0;
            case "!=" -> c != 0;
            case "<" -> c < 0;
            case ">" -> c > 0;
            case "<=" -> c <= 0;
            default -> c >= 0;
        };
    }

    private static boolean isId(String s) { return (s.length() == 15 || s.length() == 18) && s.matches("[A-Za-z0-9]+"); }

    private static int compareValues(JsonElement x, JsonElement y) {
        if (x.isJsonPrimitive() && y.isJsonPrimitive()) {
            JsonPrimitive a = x.getAsJsonPrimitive(), b = y.getAsJsonPrimitive();
            if (a.isNumber() && b.isNumber()) return Double.compare(a.getAsDouble(), b.getAsDouble());
            if (a.isBoolean() && b.isBoolean()) return Boolean.compare(a.getAsBoolean(), b.getAsBoolean());
        }
        return x.getAsString().compareToIgnoreCase(y.getAsString());
    }

    /** A date or datetime value as a day (datetimes in the JVM's zone); null if it is neither. */
    private static LocalDate date(String s) {
        if (s.matches("\\d{4}-\\d{2}-\\d{2}")) return LocalDate.parse(s);
        Instant i = instant(s);
        return i == null ? null : i.atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /** A datetime value (no offset: UTC; a date: its start in UTC); null if it is neither. */
    private static Instant instant(String s) {
        try {
            if (s.matches("\\d{4}-\\d{2}-\\d{2}")) return LocalDate.parse(s).atStartOfDay(ZoneOffset.UTC).toInstant();
            TemporalAccessor t = DATETIME.parseBest(s, OffsetDateTime::from, LocalDateTime::from);
            return t instanceof OffsetDateTime o ? o.toInstant() : ((LocalDateTime) t).toInstant(ZoneOffset.UTC);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
