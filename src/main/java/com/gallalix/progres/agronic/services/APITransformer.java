/*
 * Converts org.json arrays from the backend into model objects, with one static method per
 * response shape, each returning a List<Object> that the caller must cast. Most methods walk the
 * array and parse each element inside its own try block, so when an element has a missing or
 * mistyped field the stack trace is printed and parsing moves on to the next element. The
 * Program4000, Program2500 and Program4000Sub0 variants instead wrap the whole payload in a
 * one-element list. No method keeps state between calls.
 */
package com.gallalix.progres.agronic.services;

import com.gallalix.progres.agronic.model.Conditioning;
import com.gallalix.progres.agronic.model.Favorite;
import com.gallalix.progres.agronic.model.Historic;
import com.gallalix.progres.agronic.model.HistoricAnalogic;
import com.gallalix.progres.agronic.model.HistoricDigital;
import com.gallalix.progres.agronic.model.Plot;
import com.gallalix.progres.agronic.model.PlotOptions;
import com.gallalix.progres.agronic.model.PlotState;
import com.gallalix.progres.agronic.model.Program;
import com.gallalix.progres.agronic.model.ProgramManualState;
import com.gallalix.progres.agronic.model.Sector;
import com.gallalix.progres.agronic.model.SectorMap;
import com.gallalix.progres.agronic.model.SectorState;
import com.gallalix.progres.agronic.model.Sensor;
import com.gallalix.progres.agronic.model.programs.Program2500;
import com.gallalix.progres.agronic.model.programs.Program4000;
import com.gallalix.progres.agronic.model.programs.Program4000Sub0;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class APITransformer {
    /**
     * Every key read here is required: getInt or getString throws JSONException on an absent key
     * or an unconvertible value, and that plot is then left out while later plots still load.
     */
    public static List<Object> jsonToPlots(JSONArray jsonResponse) {
        int id;
        String name;
        int irrigationState;
        int connected;
        int manual;
        int equipmentType;
        int averia;
        int anomalias;
        String latitude;
        String longitude;
        int nivelAcceso;
        JSONObject jsonArrayOptions;

        List<Object> plots = new ArrayList<>();

        for (int i = 0; i < jsonResponse.length(); i++) {
            try {
                JSONObject singlePlot = jsonResponse.getJSONObject(i);
                // getInt also accepts a numeric string such as "7" and converts it; a non-numeric
                // string throws.
                id = singlePlot.getInt("ID");
                name = singlePlot.getString("Nombre");
                irrigationState = singlePlot.getInt("EstadoRiego");
                connected = singlePlot.getInt("Conectado");
                manual = singlePlot.getInt("Manual");
                equipmentType = singlePlot.getInt("TipoEquipo");
                averia = singlePlot.getInt("Averia");
                anomalias= singlePlot.getInt("Anomalias");
                nivelAcceso = singlePlot.getInt("NivelAcceso");
                latitude = singlePlot.getString("LatitudGPS");
                longitude = singlePlot.getString("LongitudGPS");
                jsonArrayOptions = singlePlot.getJSONObject("Opciones");
                PlotOptions plotOptions = new PlotOptions(jsonArrayOptions);
                Plot plot = new Plot(id, equipmentType, name, irrigationState, connected, manual, averia, anomalias, latitude, longitude, nivelAcceso, plotOptions);
                plots.add(plot);
            } catch (JSONException e) {
                // The printed trace is the only sign of a dropped element; the caller just
                // receives a shorter list.
                e.printStackTrace();
            }
        }
        return plots;
    }

    /**
     * Fecha is a nested object, and its date string is stored as-is without being parsed.
     */
    public static List<Object> jsonToPlotState(JSONArray jsonResponse) {
        List<Object> plotStates = new ArrayList<>();
        for (int i = 0; i < jsonResponse.length(); i++) {
            try {
                JSONObject singlePlotState = jsonResponse.getJSONObject(i);

                int paroSistema = singlePlotState.getInt("ParoSistema");
                int fueraServicio = singlePlotState.getInt("FueraServicio");
                int averia = singlePlotState.getInt("Averia");
                int finalizarRiego = singlePlotState.getInt("FinalizarRiego");

                JSONObject singlePlotStateDate = singlePlotState.getJSONObject("Fecha");
                String date = singlePlotStateDate.getString("date");
                int estadoAlarma = singlePlotState.getInt("EstadoAlarma");
                PlotState plotState = new PlotState(paroSistema, fueraServicio, averia, finalizarRiego, date, estadoAlarma);

                plotStates.add(plotState);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return plotStates;
    }

    /**
     * Only ID and EstadoRiego are read; any other fields in an element are ignored.
     */
    public static List<Object> jsonToSectors(JSONArray jsonResponse) {
        int idEquipo;
        int irrigationState;

        List<Object> sectors = new ArrayList<>();

        for (int i = 0; i < jsonResponse.length(); i++) {
            try {
                JSONObject singleSector = jsonResponse.getJSONObject(i);
                idEquipo= singleSector.getInt("ID");
                irrigationState = singleSector.getInt("EstadoRiego");

                Sector sector = new Sector(idEquipo,irrigationState);
                sectors.add(sector);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return sectors;
    }

    /**
     * ID and the state fields are read with getString, so numeric values arrive as their text
     * form. A NullPointerException raised while reading or building an element is also caught, so
     * that element is skipped the same way as a JSON error.
     */
    public static List<Object> jsonToConditioning(JSONArray jsonResponse) {
        String id;
        String function;
        String origin;
        String sensor;
        String state;
        String flowState;
        String name;
        int idEquipo;

        List<Object> conditionings = new ArrayList<>();

        for (int i = 0; i < jsonResponse.length(); i++) {
            try {
                JSONObject singleConditioning = jsonResponse.getJSONObject(i);

                idEquipo = singleConditioning.getInt("IDKEquipo");
                name = singleConditioning.getString("Nombre");
                id = singleConditioning.getString("ID");
                function = singleConditioning.getString("Funcion");
                origin = singleConditioning.getString("Origen");
                sensor = singleConditioning.getString("Sensor");
                state = singleConditioning.getString("XEstado");
                flowState = singleConditioning.getString("XEstadoCaudal");
                Conditioning conditioning = new Conditioning(idEquipo,id, name,function, origin, sensor, state, flowState);

                conditionings.add(conditioning);
            } catch(JSONException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                System.out.println("asasa");
                e.printStackTrace();
            }
        }
        return conditionings;
    }

    /**
     * Each SectorMap gets a Plot built only from the IDKEquipo equipment id; none of the other
     * plot fields come from this response.
     */
    public static List<Object> jsonToSectorsMap(JSONArray jsonResponse) {
        int idEquipo;
        String name;
        String latitude;
        String longitude;
        int irrigationState;
        int id;

        List<Object> sectors = new ArrayList<>();

        for (int i = 0; i < jsonResponse.length(); i++) {
            try {
                JSONObject singleSector = jsonResponse.getJSONObject(i);
                idEquipo = singleSector.getInt("IDKEquipo");
                name = singleSector.getString("Nombre");
                latitude = singleSector.getString("LatitudGPS");
                longitude = singleSector.getString("LongitudGPS");

                id = singleSector.getInt("ID");
                irrigationState = singleSector.getInt("EstadoRiego");
                Plot plot = new Plot(idEquipo);
                SectorMap sector = new SectorMap(id, plot, name, latitude, longitude, irrigationState);
                sectors.add(sector);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return sectors;
    }

    /**
     * Builds at most one Sector per element, from the first entry of its Actual array, then
     * attaches that element's Programas to it. The sector variable lives outside the loop, so when
     * an element's Actual is empty its programs go to the sector of the last element that had one,
     * or are dropped if there has been none.
     */
    public static List<Object> jsonToSector(JSONArray jsonResponse) {
        String name;
        String crop;
        String area;
        int irrigationState;
        int numberPrograma;
        String valor;
        String latitude;
        String longitude;

        List<Object> sectorList = new ArrayList<>();

        Sector sector = null;

        for (int i = 0; i < jsonResponse.length(); i++) {
            try {
                JSONObject singleSector = jsonResponse.getJSONObject(i);

                JSONArray actualArray = singleSector.getJSONArray("Actual");
                 if(actualArray.length()>0){
                    JSONObject actualObject = actualArray.getJSONObject(0);

                    // Actual
                    name = actualObject.getString("Nombre");
                    crop = actualObject.getString("Cultivo");
                    irrigationState = actualObject.getInt("EstadoRiego");
                    numberPrograma = actualObject.getInt("XNPrograma");
                    valor = actualObject.getString("Valor");
                    latitude = actualObject.getString("LatitudGPS");
                    longitude = actualObject.getString("LongitudGPS");
                    area = actualObject.getString("Ha");
                    // The id passed is always 0; only the Actual fields read above are kept.
                    sector = new Sector(0, name, crop, area, irrigationState, numberPrograma, valor, latitude, longitude);
                    sectorList.add(sector);
                }



                // Programas
                JSONArray programas = singleSector.getJSONArray("Programas");
                // Programs are read after the sector is added, so a failure here leaves the sector
                // in the list holding only the programs read before the error.
                for (int j = 0; j < programas.length(); j++) {
                    JSONObject singleProgram = programas.getJSONObject(j);
                    Program p = new Program(singleProgram.getInt("Programa"));
                    if (sector != null) {
                        sector.addProgram(p);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return sectorList;
    }

    /**
     * Every SectorState receives the same caller-supplied id, and only Estado is read from each
     * element, so the list mirrors the array's order.
     */
    public static List<Object> jsonToSectorState(JSONArray jsonResponse, int id) {
        int estado;

        List<Object> sectorStates = new ArrayList<>();

        for (int i = 0; i < jsonResponse.length(); i++) {
            try {
                JSONObject singleSectorState = jsonResponse.getJSONObject(i);
                estado = singleSectorState.getInt("Estado");
                SectorState sectorState = new SectorState(estado, id);
                sectorStates.add(sectorState);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return sectorStates;

    }

    /**
     * Programs get an empty name, because this response shape is read only for ID and Estado.
     */
    public static List<Object> jsonToPrograms(JSONArray jsonResponse) {
        int id;
        int estado;

        List<Object> programList = new ArrayList<>();

        for (int i = 0; i < jsonResponse.length(); i++) {
            try {
                JSONObject singleProgram = jsonResponse.getJSONObject(i);
                id = singleProgram.getInt("ID");
                estado = singleProgram.getInt("Estado");
                Program program = new Program(id, "", estado);
                programList.add(program);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return programList;
    }

    /**
     * All ten fields are required integers, and they are passed to the constructor in the order
     * they are read.
     */
    public static List<Object> jsonToProgramState(JSONArray jsonResponse) {
        int estado;
        int fueraServicio;
        int suspender;
        int tiempoSuspendido;
        int frecuenciaDias;

        int nDiasFrecuencia;
        int activaciones;
        int nActivaciones;

        int tiempoActivaciones;
        int configurado;

        List<Object> programStateList = new ArrayList<>();

        for (int i = 0; i < jsonResponse.length(); i++) {
            try {
                JSONObject singleProgramState = jsonResponse.getJSONObject(i);
                estado = singleProgramState.getInt("Estado");
                fueraServicio = singleProgramState.getInt("FueraServicio");
                suspender = singleProgramState.getInt("Suspender");
                tiempoSuspendido = singleProgramState.getInt("TiempoSuspendido");
                frecuenciaDias = singleProgramState.getInt("FrecuenciaDeDias");
                nDiasFrecuencia = singleProgramState.getInt("NDiasFrecuencia");
                activaciones = singleProgramState.getInt("Activaciones");
                nActivaciones = singleProgramState.getInt("NActivaciones");
                tiempoActivaciones = singleProgramState.getInt("TiempoActivaciones");
                configurado = singleProgramState.getInt("Configurado");

                ProgramManualState programManualState = new ProgramManualState(estado, fueraServicio, suspender, tiempoSuspendido, frecuenciaDias,
                        nDiasFrecuencia, activaciones, nActivaciones, tiempoActivaciones, configurado);
                programStateList.add(programManualState);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return programStateList;
    }

    /**
     * Program4000 parses the array itself; the result is always a one-element list, and nothing is
     * caught here, so any exception from the constructor reaches the caller.
     */
    public static List<Object> jsonToProgram4000(JSONArray jsonResponse) {
        List<Object> programList = new ArrayList<>();
        Program4000 program = new Program4000(jsonResponse);
        programList.add(program);
        return programList;
    }

    /**
     * Uses the same one-element wrapping as jsonToProgram4000, with Program2500 parsing the array.
     */
    public static List<Object> jsonToProgram2500(JSONArray jsonResponse) {
        List<Object> programList = new ArrayList<>();
        Program2500 program = new Program2500(jsonResponse);
        programList.add(program);
        return programList;
    }

    /**
     * Each program is added to the list before its Sectores are read. If that array is empty, or a
     * value is not an int, the program stays in the list with whatever sectors were added up to
     * that point.
     */
    public static List<Object> jsonToProgram(JSONArray jsonResponse) {
        int id;
        String nombre;
        int estado;

        List<Object> programList = new ArrayList<>();
        Program program;
        for (int i = 0; i < jsonResponse.length(); i++) {
            try {
                JSONObject singleProgram = jsonResponse.getJSONObject(i);
                id = singleProgram.getInt("ID");
                nombre = singleProgram.getString("Nombre");
                estado = singleProgram.getInt("Estado");
                program = new Program(id, nombre, estado);
                programList.add(program);

                JSONArray sectorsArray = singleProgram.getJSONArray("Sectores");
                if (sectorsArray != null) {
                    // Only the first object of Sectores is read; for example, [{"a":3,"b":5}]
                    // yields sectors 3 and 5, and any later objects are ignored.
                    JSONObject sectorsObject = sectorsArray.getJSONObject(0);
                    Iterator<?> keys = sectorsObject.keys();
                    while (keys.hasNext()) {
                        // The value for each key is used as the sector number. A value that does not
                        // coerce to an int throws JSONException, which goes to the catch.
                        int key = sectorsObject.getInt((String) keys.next());
                        Sector sector = new Sector(key);
                        program.addSector(sector);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return programList;
    }

    /**
     * Takes a single object rather than an array, and wraps the Program4000Sub0 built from it in a
     * one-element list.
     */
    public static List<Object> json4000Sub0(JSONObject jsonResponse) {
        List<Object> programList = new ArrayList<>();
        Program4000Sub0 program = new Program4000Sub0(jsonResponse);
        programList.add(program);
        return programList;
    }

    /**
     * Each entry is a Favorite whose id is the element's index i, so a skipped element leaves a
     * gap in the ids rather than shifting later ones.
     */
    public static List<Object> jsonToProblems(JSONArray jsonResponse) {
        String descripcion, fecha;
        int confirmada;

        List<Object> favoriteList = new ArrayList<>();

        for (int i = 0; i < jsonResponse.length(); i++) {
            try {
                JSONObject singleFavorite = jsonResponse.getJSONObject(i);
                descripcion = singleFavorite.getString("Descripcion");
                JSONObject fechaObject = singleFavorite.getJSONObject("Fecha");
                fecha = fechaObject.getString("date");
                // Only the second space-separated token is kept: a value "D T" becomes "T",
                // anything after a second space is dropped, and a value with no space is kept
                // whole.
                if (fecha.contains(" ")) {
                    String[] fechaHora = fecha.split(" ");
                    fecha = fechaHora[1];
                }
                // Confirmada is read after the date handling, so a missing flag drops the element
                // even when its description and date parsed.
                confirmada = singleFavorite.getInt("Confirmada");
                Favorite favorite = new Favorite(i, fecha, descripcion, confirmada);
                favoriteList.add(favorite);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return favoriteList;
    }

    public static List<Object> jsonToSensors(JSONArray jsonResponse) {
        int id;
        String nombre;
        String valor;
        String estado;
        String unidades;
        int decimales;
        int tipo;

        List<Object> sensorList = new ArrayList<>();

        for (int i = 0; i < jsonResponse.length(); i++) {
            try {
                JSONObject singleSensor = jsonResponse.getJSONObject(i);
                id = singleSensor.getInt("ID");
                nombre = singleSensor.getString("NombreSensor");
                // get accepts any JSON type, and String.valueOf turns it into text, so a JSON null
                // becomes the string "null".
                Object xValorObject = singleSensor.get("XValor");
                valor = String.valueOf(xValorObject);
                // XEstado must convert to an int, and is then stored as its decimal string.
                Object xEstadoObject = singleSensor.getInt("XEstado");
                estado = String.valueOf(xEstadoObject);
                unidades = singleSensor.getString("Unidades");
                decimales = singleSensor.getInt("Decimales");
                tipo = singleSensor.getInt("Tipo");
                // The constructor takes estado before nombre and valor, which differs from the
                // read order.
                Sensor sensor = new Sensor(id, estado, nombre, valor, unidades, tipo, decimales);
                sensorList.add(sensor);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return sensorList;
    }

    /**
     * Tiempo and Volumen are kept as strings, so interpreting their format is left to the
     * consumer.
     */
    public static List<Object> jsonToHistoric(JSONArray jsonResponse) {
        int sector;
        String tiempo;
        String volumen;

        List<Object> historicList = new ArrayList<>();

        for (int i = 0; i < jsonResponse.length(); i++) {
            try {
                JSONObject singleHistoric = jsonResponse.getJSONObject(i);
                sector = singleHistoric.getInt("Sector");
                tiempo = singleHistoric.getString("Tiempo");
                volumen = singleHistoric.getString("Volumen");
                Historic historic = new Historic(sector, tiempo, volumen);
                historicList.add(historic);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return historicList;
    }

    public static List<Object> jsonToHistoricAnalogic(JSONArray jsonResponse) {
        int decimals;
        int integers;
        int idSensor;
        int readings;
        int max;
        String media;
        int min;
        String sensorNombre;
        String unidades;

        List<Object> historicList = new ArrayList<>();

        for (int i = 0; i < jsonResponse.length(); i++) {
            try {
                JSONObject singleHistoric = jsonResponse.getJSONObject(i);
                decimals = singleHistoric.getInt("Decimales");
                integers = singleHistoric.getInt("Enteros");
                // IDSensor is optional here and defaults to 0. Every other field is required, and
                // Media is the only value kept as a string.
                if (singleHistoric.has("IDSensor")) {
                    idSensor = singleHistoric.getInt("IDSensor");
                } else {
                    idSensor = 0;
                }
                readings = singleHistoric.getInt("Lecturas");
                max = singleHistoric.getInt("Max");
                media = singleHistoric.getString("Media");
                min = singleHistoric.getInt("Min");
                sensorNombre = singleHistoric.getString("SensorNombre");
                unidades = singleHistoric.getString("Unidades");
                HistoricAnalogic historic = new HistoricAnalogic(decimals, integers, idSensor, readings, max, media, min, sensorNombre, unidades);
                historicList.add(historic);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return historicList;
    }

    /**
     * Unlike the analogic variant, IDSensor is required here, so an element without it is dropped.
     */
    public static List<Object> jsonToHistoricDigital(JSONArray jsonResponse) {
        int idSensor;
        int formatoCaudal;
        int max;
        String media;
        int min;
        String sensorNombre;
        String unidades;

        List<Object> historicList = new ArrayList<>();

        for (int i = 0; i < jsonResponse.length(); i++) {
            try {
                JSONObject singleHistoric = jsonResponse.getJSONObject(i);
                idSensor = singleHistoric.getInt("IDSensor");
                formatoCaudal = singleHistoric.getInt("FormatoCaudal");
                max = singleHistoric.getInt("Max");
                media = singleHistoric.getString("Media");
                min = singleHistoric.getInt("Min");
                sensorNombre = singleHistoric.getString("SensorNombre");
                unidades = singleHistoric.getString("Unidades");
                // The constructor takes formatoCaudal after min, not in the order the fields are
                // read.
                HistoricDigital historic = new HistoricDigital(idSensor, max, media, min, formatoCaudal, sensorNombre, unidades);
                historicList.add(historic);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return historicList;
    }
}
