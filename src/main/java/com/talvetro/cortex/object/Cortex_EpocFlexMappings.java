/*
 * Wraps a map from sensor mapping keys to sensor mapping values and renders it as text. The setter
 * keeps the passed map reference and the getter returns that same map, so changes made through
 * either reference appear here. toString(int) writes a header, then one indented "key / value"
 * line per entry, and toString() uses one tab.
 */
package com.talvetro.cortex.object;

import com.talvetro.cortex.Cortex_SensorMapping;

import java.util.HashMap;

/**
 *
 * Object that hold the sensors mapping for the Epoc flex eeg headset
 *
 */
public class Cortex_EpocFlexMappings {

    private HashMap<Cortex_SensorMapping.EegSensor_Mapping_Key, Cortex_SensorMapping.EegSensor_Mapping_Value> mappingList = new HashMap<>();

    public void setMapping_list(HashMap<Cortex_SensorMapping.EegSensor_Mapping_Key, Cortex_SensorMapping.EegSensor_Mapping_Value> mMapping_list) {
        this.mappingList = mMapping_list;
    }

    /**
     *
     * @return the list of Epoc Flex sensors mapping
     */
    public HashMap<Cortex_SensorMapping.EegSensor_Mapping_Key, Cortex_SensorMapping.EegSensor_Mapping_Value> getMapping_list() {
        return mappingList;
    }

    @Override
    public String toString() {
        return toString(1);
    }

    public String toString(int indentation) {

        String indent = "\n";
        for(int i=0 ; i<indentation ; i++) indent += "\t";

        String s = "Epoc Flex mappings :";
        // Entries follow HashMap iteration order, which is neither sorted nor insertion order, so
        // line order can differ between maps with the same entries.
        for(Cortex_SensorMapping.EegSensor_Mapping_Key key : mappingList.keySet()) {
            s += indent + key.toString() + " / " + mappingList.get(key);
        }
        return s;
    }
}
