// Stand-in for the device's content catalog: a contributor of a title (author, narrator).
package com.amazon.kindle.content.catalog;

import com.amazon.ebook.util.text.LString;

import org.json.simple.JSONAware;
import org.json.simple.JSONObject;

public class Credit implements JSONAware {

    /** Roles a contributor can have. */
    public static final class Kind {
        public static final Kind AUTHOR = new Kind("AUTHOR");
        public static final Kind NARRATOR = new Kind("NARRATOR");
        public static final Kind gYJ = NARRATOR;
        private final String name;
        private Kind(String name) { this.name = name; }
        public String toString() { return name; }
    }

    private final Kind kind;
    private final LString name;

    public Credit(Kind kind, LString name) {
        this.kind = kind;
        this.name = name;
    }

    /** A credit read back from its JSON form ({"kind": "AUTHOR", "name": {...}}). */
    public Credit(JSONObject json) {
        this(Kind.NARRATOR.toString().equals(json.get("kind")) ? Kind.NARRATOR : Kind.AUTHOR,
                json.get("name") instanceof JSONObject ? new LString((JSONObject) json.get("name")) : null);
    }

    public String toJSONString() {
        JSONObject json = new JSONObject();
        json.put("kind", kind == null ? null : kind.toString());
        json.put("name", name == null ? null : name.toJSONObject());
        return json.toJSONString();
    }

    public Kind getKind() { return kind; }
    public LString getName() { return name; }
}
