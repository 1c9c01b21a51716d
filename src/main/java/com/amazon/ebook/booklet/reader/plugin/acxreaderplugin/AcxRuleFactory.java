package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.kindle.identity.Marketplace;
import com.amazon.kindle.restricted.runtime.Framework;

import java.util.HashMap;
import java.util.Map;

/**
 * Factory class for creating rule objects.
 */
public class AcxRuleFactory {
    /**
     * Implementers supply only key and matches; isSatisfied defaults to matches.
     */
    public interface ACXRule extends AcxRules.ACXRule {
        default boolean isSatisfied() { return matches(); }

        public String key();
        public boolean matches();
    }

    private final ReaderSDK readerSdk;
    
    public static final String MARKETPLACE_KEY = "kindle.marketplace.obfuscatedId";
    public static final String TARGET_TYPES_KEY = "kindle.reader.selection.targetTypes";
    
    public static final String[] SUPPORTED_KEYS = {
        MARKETPLACE_KEY,
        TARGET_TYPES_KEY,
    };

    public AcxRuleFactory(final ReaderSDK readerSdk) {
        if (readerSdk == null) {
            throw new IllegalArgumentException("readerSDK is null");
        }

        this.readerSdk = readerSdk;
    }
    
    private final Map rules = new HashMap();
    private static final String KEY_SEPARATOR = "::";

    /**
     * Returns the cached rule for the key and value, creating it if needed.
     * 
     * @param ruleKey
     * @param ruleValue
     * @return
     */
    public ACXRule getRule(String ruleKey, final String ruleValue) {
        if (ruleKey == null) {
            throw new IllegalArgumentException("ruleKey is null");
        }
        
        // Cache key is the rule key, "::" and the value, e.g. TARGET_TYPES_KEY with "mixed" gives
        // "kindle.reader.selection.targetTypes::mixed". A null value appends "null", but the
        // EqualsRule constructor then throws before anything is cached.
        String ruleInstanceKey =
            new StringBuffer()
                .append(ruleKey)
                .append(KEY_SEPARATOR)
                .append(ruleValue)
                .toString();
        
        // Returning the cached instance matters for the selection rule, which keeps its own
        // last-selection cache between calls.
        if (rules.containsKey(ruleInstanceKey)) {
            return (ACXRule)rules.get(ruleInstanceKey);
        }
        
        
        final ACXRule rule;
        
        if (ruleKey.equals(MARKETPLACE_KEY)) {
            rule = new EqualsRule(ruleValue) {
                public String key() {
                    return MARKETPLACE_KEY;
                }
        
                protected String currentValue() {
                    // The Marketplace service is looked up on every evaluation; its class is
                    // loaded by name once and kept in the static field.
                    Marketplace marketplace = (Marketplace)Framework.getService(marketplaceClass == null ?
            marketplaceClass = classForName("com.amazon.kindle.identity.Marketplace") : marketplaceClass);
                    return marketplace.getProperty("marketplace.obfuscated.id");
                }
            };
        }
        else if (ruleKey.equals(TARGET_TYPES_KEY)) {
            rule = new SelectionTargetEqualsRule(readerSdk, ruleValue);
        }
        else {
            // Any key outside SUPPORTED_KEYS is rejected and nothing is cached.
            throw new IllegalArgumentException(
                    new StringBuffer()
                        .append("invalid equals-rule key:")
                        .append(ruleKey)
                        .toString());
        }
        
        // Stored only after construction succeeded, so a failed build leaves no entry.
        rules.put(ruleInstanceKey, rule);
        return rule;
    }

	/** Clears internally cached rules. */
    public void clear() {
        // After clearing, getRule builds fresh instances, discarding any per-rule cached state.
        rules.clear();	
    }

    /**
     * The null check runs in the instance initializer, after inner is assigned, so negate(null)
     * throws at once rather than on first match.
     */
    public ACXRule negate(final ACXRule rule) {
    	return new ACXRule() {
    		private final ACXRule inner = rule;
    		{
 	            if (rule == null) {
 	            	throw new IllegalArgumentException("null rule object");
 	            }   			
    		}
    		
            public String key() {
					return inner.key();
				}
				public boolean matches() {
					return !inner.matches();
				}
    	};
    }

    /**
     * Loads a class by name.
     */
    static Class classForName(final String className) {
        try {
            // A missing class becomes a NoClassDefFoundError carrying the original exception as
            // its cause, so callers need no checked-exception handling.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(
                    e);
        }
    }

    /**
     * Cached Marketplace class.
     */
    static Class marketplaceClass;


}
