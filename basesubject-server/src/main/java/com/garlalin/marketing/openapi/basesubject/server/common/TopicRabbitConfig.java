/*
 * Declares with Spring AMQP the order-apply queue, a topic exchange and the binding between them.
 * Their names and routing key come from the order.apply properties.
 */
package com.garlalin.marketing.openapi.basesubject.server.common;

import org.springframework.amqp.core.AmqpAdmin;
import org.springframework.amqp.core.Binding;
import org.springframework.amqp.core.BindingBuilder;
import org.springframework.amqp.core.Queue;
import org.springframework.amqp.core.TopicExchange;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.ApplicationRunner;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class TopicRabbitConfig {
	@Value("${order.apply.queue}")
	private String orderApplyQueue; //Q
	
	@Value("${order.apply.exchange}")
	private String orderApplyExchange; //路由器名称
    
	@Value("${order.apply.routing.key}")
    private String orderApplyRoutingKey;//路由规则

    @Bean
    public Queue orderApplyQueue() {
        // Durable, not exclusive and not auto-deleted, so the queue survives a broker restart and
        // remains after its consumers leave.
        return new Queue(orderApplyQueue,true,false,false);
    }

    //Exchange
 
    @Bean
    public TopicExchange orderApplyExchange() {
        return new TopicExchange(orderApplyExchange,true,false);
    }

    @Bean
    public Binding bindingDirect() {
        // Inside this configuration class, calling the bean methods returns the container's beans
        // rather than new objects. In a topic exchange the routing key may contain the * and #
        // wildcards.
        return BindingBuilder.bind(orderApplyQueue()).to(orderApplyExchange()).with(orderApplyRoutingKey);
    }

    /**
     * Declares the queue, exchange and binding above on the broker when the program starts, not
     * at the first message.
     */
    @Bean
    public ApplicationRunner declareOrderApply(AmqpAdmin amqpAdmin) {
        return args -> amqpAdmin.initialize();
    }
}
