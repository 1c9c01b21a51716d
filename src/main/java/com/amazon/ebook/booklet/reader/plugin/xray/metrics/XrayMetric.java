package com.amazon.ebook.booklet.reader.plugin.xray.metrics;

import com.amazon.ebook.booklet.reader.plugin.xray.db.object.EntityType;
import com.amazon.ebook.booklet.reader.utils.Validate;

import java.util.Optional;

/**
 * X-Ray metrics payload. This is a free form representation of the data that is provided to the {@code XrayMetricRecorder}. It can be serialized into a specific format by that recorder, or otherwise stored based on the details of the specific implementation.
 * 
 * Instances of this class should be created with the corresponding builder, static methods are provided for ease of use.
 * 
 * @see com.amazon.ebook.booklet.reader.plugin.xray.metrics.XrayMetricRecorder
 * @see com.amazon.ebook.booklet.reader.plugin.xray.metrics.XrayMetricRecorderFactory
 */
public class XrayMetric {
	public final Builder.ActionName actionName;
	public final Builder.EntryPoint entryPoint;
	public final String entityId;
	public final Builder.EntityTypeEnum entityType;
	public final String query;

	
	private XrayMetric(Builder builder) {
		// Action name and entry point are the only required fields; entity id, entity type and
		// query may stay null, and the recorder omits null optional fields.
		Validate.a(builder.actionName, "Action name must not be null");
		Validate.a(builder.entryPoint, "Entry point must not be null");
		this.entryPoint = builder.entryPoint;
		this.actionName = builder.actionName;
		this.entityId = builder.entityId;
		this.entityType = builder.entityType;
		this.query = builder.query;
	}


	/**
	 * Each factory fixes the action name up front; callers then pick an entry point with a builder
	 * method before building, or construction fails validation.
	 */
	public static Builder share() { return new Builder(Builder.ActionName.SHARE); }	
	public static Builder highlight() { return new Builder(Builder.ActionName.HIGHLIGHT); }	
	public static Builder next() { return new Builder(Builder.ActionName.NEXT); }	
	public static Builder sort() { return new Builder(Builder.ActionName.SORT); }	
	public static Builder previous() { return new Builder(Builder.ActionName.PREVIOUS); }	
	public static Builder goTo() { return new Builder(Builder.ActionName.GOTO); }	
	public static Builder selectRelatedEntity() { return new Builder(Builder.ActionName.SELECT_RELATED_ENTITY); }	
	public static Builder scroll() { return new Builder(Builder.ActionName.SCROLL); }	
	public static Builder open() { return new Builder(Builder.ActionName.OPEN); }	
	public static Builder openDescriptionUrl() { return new Builder(Builder.ActionName.OPEN_DESCRIPTION_URL); }
	public static Builder expandDescription() { return new Builder(Builder.ActionName.EXPAND_DESCRIPTION); }
	public static Builder close() { return new Builder(Builder.ActionName.CLOSE); }
	/**
	 * Filter metrics go through FilterBuilder so that only a query or an entity type, not an
	 * entity id, can be attached.
	 */
	public static Builder.FilterBuilder filter() { return new Builder.FilterBuilder(new Builder(Builder.ActionName.FILTER)); }
	/**
	 * Entity selection goes through EntityDetailBuilder, which carries the entity id and type.
	 */
	public static Builder.EntityDetailBuilder selectEntity() { return new Builder.EntityDetailBuilder(new Builder(Builder.ActionName.SELECT_ENTITY)); }

	
	public static class Builder {
		/**
		 * Final because the action is chosen once by the factory method; only the entry point and
		 * details vary afterwards.
		 */
		final ActionName actionName;
		EntryPoint entryPoint;
		String entityId;
		EntityTypeEnum entityType;
		String query;
		
		public static enum ActionName {
			SHARE("Share"),
			HIGHLIGHT("Highlight"), 
			NEXT("Next"), 
			SORT("Sort"), 
			PREVIOUS("Previous"), 
			GOTO("Goto"), 
			SCROLL("Scroll"), 
			OPEN("Open"), 
			OPEN_DESCRIPTION_URL("OpenDescriptionUrl"), 
			EXPAND_DESCRIPTION("ExpandDescription"), 
			SELECT_ENTITY("SelectEntity"), 
			SELECT_RELATED_ENTITY("SelectRelatedEntity"), 
			CLOSE("Close"), 
			FILTER("Filter");

			/**
			 * The string sent as the metric value; renaming a constant does not change it, but
			 * editing this string changes recorded data.
			 */
			public final String name;
			
			ActionName(String name) {
				this.name = name;
			}
		}

		public static enum EntryPoint {
			CHROME("Chrome"),
			
			// tab screens
			ALL_ENTITIES_LIST("AllEntitiesList"),
			PEOPLE_LIST("PeopleList"),
			TERMS_LIST("TermsList"),
			IMAGES_LIST("ImagesList"),
			NOTABLE_CLIPS_LIST("NotableClipsList"),
			
			// tab screen child
			ENTITY_DETAIL("EntityDetail"),
			
			INFO_CARD("InfoCard"),
			SETTINGS("Settings");

			public final String name;
			
			EntryPoint(String name) {
				this.name = name;
			}
		}

		public static enum EntityTypeEnum {
			/**
			 * Ids 0, 1 and 2 are matched by fromId; ALL doubles as the fallback for unknown ids in
			 * setEntityTypeId.
			 */
			ALL(0, "All"),
			PERSON(1, "Person"),
			TERM(2, "Term");
			
			public final int id;
			public final String name;
			private EntityTypeEnum(int id, String name) {
				this.id = id;
				this.name = name;
			}
			
			/**
			 * Returns null for an unknown id, so callers that store the result directly record no
			 * entity type.
			 */
			static EntityTypeEnum fromId(int id) {
				for (EntityTypeEnum ete : values()) {
					if (ete.id == id) {
						return ete;
					}
				}
				
				return null;
			}
		}
		


		private Builder(ActionName actionName) {
			this.actionName = actionName;
		}
		
		public Builder chrome() { this.entryPoint = EntryPoint.CHROME; return this; }
		public Builder allEntitiesList() { this.entryPoint = EntryPoint.ALL_ENTITIES_LIST; return this; }
		public Builder peopleList() { this.entryPoint = EntryPoint.PEOPLE_LIST; return this; }
		public Builder termsList() { this.entryPoint = EntryPoint.TERMS_LIST; return this; }
		public Builder imagesList() { this.entryPoint = EntryPoint.IMAGES_LIST; return this; }
		public Builder notableClipsList() { this.entryPoint = EntryPoint.NOTABLE_CLIPS_LIST; return this; }

		/**
		 * Convenience - looks up the type's id and delegates to the appropriate *List() method
		 */
		public Builder setEntityType(EntityType type) {
			// Throws NullPointerException when type is null.
			return setEntityTypeId(type.id);
		}

		/**
		 * Looks up the entity type constant for the id and sets the matching list entry point
		 */
		public Builder setEntityTypeId(int entityTypeId) {
			// An id with no matching constant falls back to ALL, so any unrecognised id gets the
			// all-entities list entry point.
			EntityTypeEnum entityTypeEnum = Optional.ofNullable(EntityTypeEnum.fromId(entityTypeId))
					.orElse(EntityTypeEnum.ALL);
			
			switch (entityTypeEnum) {
				case PERSON: return peopleList();
				case TERM: return termsList();
				default: return allEntitiesList();
			}
		}
		

		/**
		 * Switches to the entity-detail builder; the entity id and type set there end up on a new
		 * Builder, not on this one.
		 */
		public EntityDetailBuilder entityDetail() { this.entryPoint = EntryPoint.ENTITY_DETAIL; return new EntityDetailBuilder(this); }
		public Builder infoCard() { this.entryPoint = EntryPoint.INFO_CARD; return this; }

		public XrayMetric build() { return new XrayMetric(this); }

		/**
		 * An event of this action in the entity views (carousel, mentions, description): their
		 * entry point is the entity detail unless one was chosen.
		 */
		public Builder create() {
			if (entryPoint == null) {
				entryPoint = EntryPoint.ENTITY_DETAIL;
			}
			return this;
		}
		public Builder newEvent() { return create(); }
		/** A go-to from an excerpt or image to its location in the book. */
		public Builder goToLocation() { return create(); }
		/** A go-to that opens an image enlarged. */
		public Builder enlargeImage() { return create(); }
		/** Names the entity by its label when no entity id is given (the metric's entity field). */
		public Builder withLabel(String label) {
			if (entityId == null) {
				entityId = label;
			}
			return this;
		}
		public Builder withEntityId(int id) { this.entityId = Integer.toString(id); return this; }
		public Builder withId(int entityTypeId) { this.entityType = EntityTypeEnum.fromId(entityTypeId); return this; }
		
		public static class EntityDetailBuilder {
			private final Builder builder;

			private String entityId;
			private EntityTypeEnum entityType;
			
			EntityDetailBuilder(Builder builder) {
				this.builder = builder;
			}
			
			public EntityDetailBuilder entityId(String entityId) { this.entityId = entityId; return this; }
			/** Names the entity by its label when no entity id is given. */
			public EntityDetailBuilder withLabel(String label) {
				if (entityId == null) {
					entityId = label;
				}
				return this;
			}
			public EntityDetailBuilder withTypeId(int entityTypeId) { this.entityType = EntityTypeEnum.fromId(entityTypeId); return this; }
			/** Sets the list the entity was selected from by its type (setEntityType on the wrapped builder). */
			public EntityDetailBuilder withType(EntityType type) { builder.setEntityType(type); return this; }
			public Builder entityType(int entityTypeId) {
				this.entityType = EntityTypeEnum.fromId(entityTypeId);
				
				// Returns a fresh Builder holding this builder's id and type, so entityId must be
				// called before entityType or the id is lost.
				return copyBuilder();
			}
			/**
			 * Copies only action and entry point from the wrapped builder; entity id and type come
			 * from this builder, and any query is dropped.
			 */
			Builder copyBuilder() {
				Builder copy = new Builder(builder.actionName);
				copy.entryPoint = builder.entryPoint;
				copy.entityId = entityId;
				copy.entityType = entityType;
				
				return copy;
			}
		}
		
		public static class FilterBuilder {
			private final Builder builder;
			
			private String query;
			
			FilterBuilder(Builder builder) {
				this.builder = builder;
			}
			
			/**
			 * The returned copy carries no query, since query is never set on this path.
			 */
			public Builder entityType(int entityTypeId) {
				Builder copy = copyBuilder();
				copy.entityType = EntityTypeEnum.fromId(entityTypeId);
				return copy;
			}
			
			public Builder query(String query) {
				// The query must pass validation before it is stored; the copy then carries the
				// query but no entity type.
				Validate.requireNonEmpty(query);
				this.query = query;
				
				return copyBuilder();
			}
			/**
			 * Copies action and entry point plus this builder's query; entity fields are not
			 * carried over.
			 */
			Builder copyBuilder() {
				Builder copy = new Builder(builder.actionName);
				copy.entryPoint = builder.entryPoint;
				copy.query = query;
				
				return copy;
			}
		}
	}
}
