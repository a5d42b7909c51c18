/*
 * Persists message-queue log records: each method builds an MQLog entity from the exchange,
 * routing key, queue, payload, calling class and method and processing result, then saves it
 * through the repository bound as repository2.
 */
package com.garlalin.marketing.openapi.basesubject.server.service;

import com.garlalin.jdbc.core.Repository;
import com.garlalin.marketing.openapi.basesubject.server.entity.MQLog;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("mqLogService")
public class MQLogService {

    @Autowired
    @Qualifier("repository2")
    private Repository repository2;
    
    
    /**
     * Provider and consumer variants differ only in which MQLog factory builds the entity; both
     * write through the same repository.
     */
    public void saveProviderMQlog(String orgId,String exchangeName,String rkName,String queueName,String mqMsg,String className,String methodName,String procRes) {
    	MQLog mqLog=MQLog.getProviderMQ(orgId,exchangeName, rkName, queueName, mqMsg, className, methodName, procRes);
    	repository2.saveEntity(mqLog);
    }
    
    public void saveConsumerMQlog(String orgId,String exchangeName,String rkName,String queueName,String mqMsg,String className,String methodName,String procRes) {
    	MQLog mqLog=MQLog.getConsumerMQ(orgId,exchangeName, rkName, queueName, mqMsg, className, methodName, procRes);
    	repository2.saveEntity(mqLog);
    }
}
