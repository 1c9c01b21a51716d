/*
 * Wraps payload-builder creation and payload publishing behind two swappable functions: callers
 * get a builder for a metric name and flags, fill it, build it, and hand the result back to
 * publish. The no-argument constructor uses the library's builder constructor and a publisher that
 * skips null payloads; the two-argument one lets package code substitute both.
 */
package com.amazon.ebook.booklet.reader.impl.annotation.telemetry;

import com.amazon.kindle.fastmetrics.service.MetricsPayload;
import com.amazon.kindle.util.MetricsPublisherUtils;

import java.util.function.BiFunction;
import java.util.function.Consumer;

/**
 * Publishes PayloadBuilder payloads to the FastMetrics service.
 */

public class AnnotationFastMetrics
{

   private final BiFunction<String, Integer, MetricsPayload.FMPayloadBuilder> payloadFactory;

   private final Consumer<MetricsPayload> publisher;

   private static final BiFunction<String, Integer, MetricsPayload.FMPayloadBuilder>
           defaultPayloadFactory = MetricsPayload.FMPayloadBuilder::new;

   private static final Consumer<MetricsPayload>
           defaultPublisher = metrics -> {
               // A null payload is dropped here and is not passed to the publishing utility.
               if (null != metrics) {
                   MetricsPublisherUtils.publishMetricsPayload(metrics);
               }
   };

   AnnotationFastMetrics()
   {
      this.payloadFactory = defaultPayloadFactory;
      this.publisher = defaultPublisher;
   }


   AnnotationFastMetrics(BiFunction<String, Integer, MetricsPayload.FMPayloadBuilder> payloadFactory,
           Consumer<MetricsPayload> publisher)
   {
      this.payloadFactory = payloadFactory;
      this.publisher = publisher;
   }

   MetricsPayload.FMPayloadBuilder createPayloadBuilder(String metricName, int flags)
   {
      return payloadFactory.apply(metricName, flags);
   }

   void publish(MetricsPayload payload)
   {
      publisher.accept(payload);
   }

   void recordPayload(MetricsPayload payload)
   {
      publish(payload);
   }
}
