/*
 * Renders a match report as one HTML string by replacing #-prefixed tokens in template fragments
 * held in this object's string fields. obtenerHtmlActa fills the page header and match facts. It
 * then sorts the lineup into starters, substitutes and staff for each side and builds repeated row
 * sections for those groups, for substitutions, for goals and for referees. Each row section puts
 * the local item at index i beside the visitor item at index i, with getFilaPlayers and
 * getFilaStaff building the lineup rows. Text taken from the match data goes through escapeHtml
 * first, and the template fields must be non-null before the call, since String.replace on a null
 * field throws.
 */
package com.velvenex.asturfutbol.model.entities.gson;

import com.velvenex.asturfutbol.model.ConstantHelper;
import com.velvenex.asturfutbol.model.entities.LineUpRow;
import com.velvenex.asturfutbol.model.entities.PlayerEvents;
import com.velvenex.asturfutbol.model.entities.ResultsMatch;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The public string fields are HTML fragments and season values that obtenerHtmlActa reads; each
 * fragment carries tokens such as #nombreLoc that the methods replace.
 */
public class RestDatosIniciales extends RESTBaseObject {

	public String imagen_gol;

	public String imagen_lesion;

	/**
	 * Whole-page template; every other fragment ends up inside it through tokens such as #HEADER,
	 * #listaTitulares and #listaGoles.
	 */
	public String plantilla;

	/**
	 * header_1 is the default header; header_2 and header_3 are picked by the competition's
	 * tipo_cabecera and also receive the escaped logo URL.
	 */
	public String header_1;

	public String header_2;

	public String header_3;

	public String id_temporada;

	public String fila_datos_acumulativas;

	public String fila_acumulativas;

	public String fila_jugador_sala;

	/**
	 * Row template with a local half and a visitor half, filled once per index by getFilaPlayers
	 * for both starters and substitutes.
	 */
	public String fila_jugador;

	public String fila_portero;

	/**
	 * Appended after the shirt number when a player is both captain and goalkeeper; fila_portero
	 * and fila_capitan cover each role alone.
	 */
	public String fila_capitan_portero;

	public String fila_capitan;

	public String fila_tecnico;

	public String fila_sustitucion;
	
	public String fila_gol;
	
	public String fila_gol_penalti;
	
	public String fila_penalti_base;
	
	public String fila_arbitros;
	
	/**
	 * Inner cell naming the players coming on and going off; the finished cell goes into
	 * fila_sustitucion's #cambioLoc or #cambioVis token.
	 */
	public String celda_sustitucion;

	public String temporada;

	/**
	 * Wrapper around all substitution rows; it is inserted only when at least one side has a
	 * substitution.
	 */
	public String fila_base_sustitucion;

	public List<RESTCompetition.Comp> competiciones;

	public String obtenerHtmlActa(RESTLineUp entidadAlineaciones,
			RESTMatchRecord.MatchRecordEntity actaEntidad,
			final ResultsMatch partido, RESTCompetition.Comp competicion,
			RESTPhase.Pha fase, RESTGroup.Gr grupo, String jornada,
			RESTMatchPreview.Preview preview) {
		String html = plantilla;
		String idCabecera;
		// An id_ambito of "1" selects the national federation name and header id; any other value,
		// null included, selects the regional pair. The chosen id replaces #idFederacion in
		// whichever header is used.
		if (actaEntidad.id_ambito != null && actaEntidad.id_ambito.equals("1")) {
			html = html.replace("#Federacion",
					"Real Federación Española de Fútbol");
			idCabecera = "00000000000000B50000000000000021";
		} else {
			html = html.replace("#Federacion",
					"Real Federación de Fútbol del Principado de Asturias");
			idCabecera = "00000000000000B50000000000000003";
		}

		String cabecera;
		// A missing header type or logo falls back to header_1, as does any type other than "2" or
		// "3", so the logo token is filled only in the headers that carry it.
		if (competicion.tipo_cabecera == null || competicion.url_logo == null) {
			cabecera = header_1.replace("#idFederacion", idCabecera);
		} else {
			switch (competicion.tipo_cabecera) {
			case "2":
				cabecera = header_2.replace("#idFederacion", idCabecera)
						.replace("#tokenUrlImgCom", escapeHtml(competicion.url_logo));
				break;
			case "3":
				cabecera = header_3.replace("#idFederacion", idCabecera)
						.replace("#tokenUrlImgCom", escapeHtml(competicion.url_logo));
				break;
			default:
				cabecera = header_1.replace("#idFederacion", idCabecera);
			}
		}

		// The header goes in before the other replacements, so tokens such as #competicion inside
		// the header fragment are filled by the calls below as well.
		html = html.replace("#HEADER", cabecera);

		// #television is always cleared, and the date is formatted as day/month/year with a
		// 24-hour time in the default locale.
		html = html.replace("#competicion", escapeHtml(competicion.nombre))
				.replace("#fase", escapeHtml(fase.nombre)).replace("#grupo", escapeHtml(grupo.nombre))
				.replace("#numJornada", escapeHtml(jornada))
				.replace("#temporada", escapeHtml(temporada))
				.replace("#fecha", new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(partido.getPartidoFecha()))
				.replace("#television", "")
				.replace(
						"#dirEstadio",
						escapeHtml(preview.direccion))
				.replace("#estadio", escapeHtml(preview.nombre_estadio))
				.replace("#nombreLocal", escapeHtml(partido.getEqLocalNombre()))
				.replace("#resultLocal",
						partido.getEqLocalResultado() + "")
				.replace("#urlLocal", escapeHtml(partido.getEqLocalEscudoURL()))
				.replace("#nombreVisitante",
						escapeHtml(partido.getEqVisNombre()))
				.replace("#resultVisitante",
						partido.getEqVisResultado() + "")
				.replace("#urlVisitante", escapeHtml(partido.getEqVisEscudoURL()));

		ArrayList<LineUpRow> listaJugadores = new ArrayList<>();
		// Events are keyed by player id; a player without an entry gets an empty PlayerEvents, so
		// the row builders can call its getters without null checks.
		final Map<Long, PlayerEvents> listaEventosJugadores = actaEntidad
				.getPlayersEventsList();
		for (RESTLineUp.RESTLineUpPlayer jugador : entidadAlineaciones.datos) {
			LineUpRow lineUpRow = jugador.getLineUpPlayer();
			if (listaEventosJugadores.get(lineUpRow.getJugadorID()) != null) {
				lineUpRow.setEvents(listaEventosJugadores.get(lineUpRow
						.getJugadorID()));
			}else{
				lineUpRow.setEvents(new PlayerEvents());
			}

			listaJugadores.add(lineUpRow);
		}

		List<LineUpRow> filaTecnicoLocal = new ArrayList<>(), filaSuplenteLocal = new ArrayList<>(), filaTitularLocal = new ArrayList<>(),

		filaTecnicoVisitante = new ArrayList<>(), filaSuplenteVisitante = new ArrayList<>(), filaTitularVisitante = new ArrayList<>();
		for (LineUpRow linea : listaJugadores) {
			// Any row whose team id differs from the local id goes to the visitor side. Within a
			// side, starters become tipo 0. A non-starter whose class mentions entrenador,
			// delegado or técnico (lower-cased first), or whose dorsal is 0, becomes staff tipo 1.
			// Everyone else is a substitute, tipo 2.
			if (linea.getEquipoID() == partido.getEqLocalID()) {
				if (linea.getJugadorTitular()) {
					linea.setTipo(0);
					filaTitularLocal.add(linea);
				} else {
					if (linea.getJugadorClase().toLowerCase(Locale.getDefault())
							.contains("entrenador")
							|| linea.getJugadorClase()
									.toLowerCase(Locale.getDefault())
									.contains("delegado")
							|| linea.getJugadorClase()
									.toLowerCase(Locale.getDefault())
									.contains("técnico")
							|| linea.getJugadorDorsal() == 0) {
						linea.setTipo(1);
						filaTecnicoLocal.add(linea);
					} else {
						linea.setTipo(2);
						filaSuplenteLocal.add(linea);
					}
				}

			} else {
				if (linea.getJugadorTitular()) {
					linea.setTipo(0);
					filaTitularVisitante.add(linea);
				} else {
					if (linea.getJugadorClase().toLowerCase(Locale.getDefault())
							.contains("entrenador")
							|| linea.getJugadorClase()
									.toLowerCase(Locale.getDefault())
									.contains("delegado")
							|| linea.getJugadorClase()
									.toLowerCase(Locale.getDefault())
									.contains("técnico")
							|| linea.getJugadorDorsal() == 0) {
						linea.setTipo(1);
						filaTecnicoVisitante.add(linea);
					} else {
						linea.setTipo(2);
						filaSuplenteVisitante.add(linea);
					}
				}
			}
		}

		// Only the player lists are sorted here; the staff lists keep their lineup order.
		ConstantHelper.orderJugadores(filaTitularLocal);
		ConstantHelper.orderJugadores(filaSuplenteLocal);

		ConstantHelper.orderJugadores(filaTitularVisitante);
		ConstantHelper.orderJugadores(filaSuplenteVisitante);

		// Ahora montamos las filas
		StringBuilder listaTitulares = new StringBuilder();
		// The loop runs to the longer side: 11 local and 10 visitor starters give 11 rows, and the
		// last row has its visitor tokens blanked by getFilaPlayers.
		for (int i = 0; i < filaTitularLocal.size()
				|| i < filaTitularVisitante.size(); i++) {
			listaTitulares.append(getFilaPlayers(i, filaTitularLocal,
					filaTitularVisitante));
		}
		html = html.replace("#listaTitulares", listaTitulares.toString());

		StringBuilder listaSuplentes = new StringBuilder();
		for (int i = 0; i < filaSuplenteLocal.size()
				|| i < filaSuplenteVisitante.size(); i++) {
			listaSuplentes.append(getFilaPlayers(i, filaSuplenteLocal,
					filaSuplenteVisitante));
		}
		html = html.replace("#listaSuplentes", listaSuplentes.toString());

		StringBuilder listaTecnicos = new StringBuilder();
		for (int i = 0; i < filaTecnicoLocal.size()
				|| i < filaTecnicoVisitante.size(); i++) {
			listaTecnicos.append(getFilaStaff(i, filaTecnicoLocal,
					filaTecnicoVisitante));
		}
		html = html.replace("#listaTecnicos", listaTecnicos.toString());

		// Substitutions are matched against the starters lists here, before substitutes are merged
		// into those lists further down.
		List<RESTMatchRecord.MatchRecordSubstitution> listaSustitucionesLocal = actaEntidad
				.getSustituciones(filaTitularLocal), listaSustitucionesVisitante = actaEntidad
				.getSustituciones(filaTitularVisitante);
		StringBuilder listaCambios = new StringBuilder();
		// The i-th local and i-th visitor substitution share a row. Injury tokens are always
		// blanked, and a side with fewer substitutions gets empty cells.
		for (int i = 0; i < listaSustitucionesLocal.size()
				|| i < listaSustitucionesVisitante.size(); i++) {
			String celdaCambios;
			String celdaLocal = fila_sustitucion;
			if (i < listaSustitucionesLocal.size()) {
				RESTMatchRecord.MatchRecordSubstitution sustitucion = listaSustitucionesLocal
						.get(i);
				celdaCambios = celda_sustitucion.replace("#PlayerIn",
						escapeHtml(sustitucion.nombre_entrante)).replace("#Playerout",
						escapeHtml(sustitucion.nombre_saliente));
				celdaLocal = celdaLocal
						.replace("#cambioLoc", celdaCambios)
						.replace("#minutoLoc", sustitucion.minuto + "")
						.replace("#lesionLoc", "");
			} else {
				celdaLocal = celdaLocal.replace("#cambioLoc", "")
						.replace("#minutoLoc", "").replace("#lesionLoc", "");
			}
			if (i < listaSustitucionesVisitante.size()) {
				RESTMatchRecord.MatchRecordSubstitution sustitucion = listaSustitucionesVisitante
						.get(i);
				celdaCambios = celda_sustitucion.replace("#PlayerIn",
						escapeHtml(sustitucion.nombre_entrante)).replace("#Playerout",
						escapeHtml(sustitucion.nombre_saliente));
				celdaLocal = celdaLocal.replace("#cambioVis", celdaCambios)
						.replace("#minutoVis", sustitucion.minuto + "")
						.replace("#lesionVis", "");
			} else {
				celdaLocal = celdaLocal.replace("#cambioVis", "")
						.replace("#minutoVis", "").replace("#lesionVis", "");
			}
			listaCambios.append(celdaLocal);
		}
		// When neither side has a substitution, the whole section wrapper is dropped instead of
		// being left with no rows.
		if (listaSustitucionesLocal.size() > 0 || listaSustitucionesVisitante.size() > 0) {

			String dummy = fila_base_sustitucion.replace(
					"#listaSustituciones", listaCambios.toString());
			html = html.replace("#listaBaseSustituciones", dummy);
		}else{
			html = html.replace("#listaBaseSustituciones", "");
		}

		// Merging substitutes into the starters lists lets getGoles also find players who came on.
		// This must stay after the getSustituciones calls, or substitutes would also be matched
		// there.
		filaTitularLocal.addAll(filaSuplenteLocal);
		filaTitularVisitante.addAll(filaSuplenteVisitante);
		// Finalmente rellenamos los goles
		List<RESTMatchRecord.MatchRecordGoal> listaGolesLocal = actaEntidad
				.getGoles(filaTitularLocal), listaGolesVisitante = actaEntidad
				.getGoles(filaTitularVisitante);
		StringBuilder listaGoles = new StringBuilder();
		for (int i = 0; i < listaGolesLocal.size()
				|| i < listaGolesVisitante.size(); i++) {
			String celdaLocal = fila_gol;
			if (i < listaGolesLocal.size()) {
				RESTMatchRecord.MatchRecordGoal gol = listaGolesLocal.get(i);
				celdaLocal = celdaLocal
						.replace("#DorsalLoc", gol.dorsal + "").replace(
								"#PlayerLoc", escapeHtml(gol.nombre_jugador + ""));
					// A penalty is marked "P" even if it is also flagged as an own goal; an own
					// goal alone gets "PP", and any other goal gets the imagen_gol fragment. The
					// name passes through + "", so a null name becomes the text "null" before
					// escaping.
					if (gol.isPenalti) {
						celdaLocal = celdaLocal
								.replace("#TipoGolLoc", "P");
					} else {
						if(gol.isPropia){
							celdaLocal = celdaLocal
									.replace("#TipoGolLoc", "PP");
						}else {
							celdaLocal = celdaLocal
									.replace("#TipoGolLoc", imagen_gol);
						}
					}
				celdaLocal = celdaLocal.replace("#MinutoGolLoc",
						gol.minuto + "");
			} else {
				celdaLocal = celdaLocal.replace("#DorsalLoc", "")
						.replace("#PlayerLoc", "")
						.replace("#TipoGolLoc", "")
						.replace("#MinutoGolLoc", "");
			}

			// The visitor half repeats the local rules on the same row fragment, so one appended
			// row always carries both halves for index i.
			if (i < listaGolesVisitante.size()) {
				RESTMatchRecord.MatchRecordGoal gol = listaGolesVisitante
						.get(i);
				celdaLocal = celdaLocal.replace("#DorsalVis", gol.dorsal + "")
						.replace("#PlayerVis", escapeHtml(gol.nombre_jugador + ""));
					if (gol.isPenalti) {
						celdaLocal = celdaLocal
								.replace("#TipoGolVis", "P");
					} else {
						if(gol.isPropia){
							celdaLocal = celdaLocal
									.replace("#TipoGolVis", "PP");
						}else {
							celdaLocal = celdaLocal
									.replace("#TipoGolVis", imagen_gol);
						}
					}
				celdaLocal = celdaLocal.replace("#MinutoGolVis",
						gol.minuto + "");
			} else {
				celdaLocal = celdaLocal.replace("#DorsalVis", "")
						.replace("#PlayerVis", "")
						.replace("#TipoGolVis", "")
						.replace("#MinutoGolVis", "");
			}
			listaGoles.append(celdaLocal);
		}
		html = html.replace("#listaGoles", listaGoles);


		StringBuilder listaArbitros = new StringBuilder();
		// Each row takes two referees, because the inner i++ and the loop's i++ together advance
		// by two. With 3 referees, row one holds entries 0 and 1, and row two holds entry 2 with
		// #Arbitro2 blanked. With none, the token becomes empty.
		for (int i = 0; i < preview.arbitros.size(); i++) {
			String fila = fila_arbitros.replace(
					"#Arbitro1",
					escapeHtml(preview.arbitros.get(i).tipo + ": "
							+ preview.arbitros.get(i).arbitro));
			i++;
			if (i < preview.arbitros.size()) {
				fila = fila.replace(
						"#Arbitro2",
						escapeHtml(preview.arbitros.get(i).tipo + ": "
								+ preview.arbitros.get(i).arbitro));
			} else {
				fila = fila.replace("#Arbitro2", "");
			}
			listaArbitros.append(fila);
		}

		return html.replace("#listaArbitros", listaArbitros);
	}

	/**
	 * Builds one row from the i-th entry of each list, blanking a side's tokens when it has no
	 * entry at i. The number cell is the dorsal followed by a role marker: for dorsal 1 with
	 * portero 1 and capitan 0 it becomes "1" plus fila_portero. Card and goal values from
	 * PlayerEvents are inserted without escaping.
	 */
	private String getFilaPlayers(int i, List<LineUpRow> filaLocal,
			final List<LineUpRow> filaVisitante) {
		String fila = fila_jugador;
		if (i < filaLocal.size()) {
			LineUpRow linea = filaLocal.get(i);
			fila = fila.replace("#nombreLoc", escapeHtml(linea.getJugadorName()));
			String cadenaNumero = linea.getJugadorDorsal() + "";
			if (linea.getCapitan() == 1 && linea.getPortero() == 1) {
				cadenaNumero += fila_capitan_portero;
			} else {
				if (linea.getPortero() == 1) {
					cadenaNumero += fila_portero;
				} else {
					if (linea.getCapitan() == 1) {
						cadenaNumero += fila_capitan;
					}
				}
			}
			fila = fila.replace("#numeroLoc", cadenaNumero)
					.replace("#amaLoc", linea.getEvents().getAmarilla())
					.replace("#dobleLoc", linea.getEvents().getDobleAmarilla())
					.replace("#rojaLoc", linea.getEvents().getRoja())
					.replace("#golLoc", linea.getEvents().getNumGolesResutl());

		} else {
			fila = fila.replace("#nombreLoc", "").replace("#numeroLoc", "")
					.replace("#amaLoc", "").replace("#dobleLoc", "")
					.replace("#rojaLoc", "").replace("#golLoc", "");
		}

		if (i < filaVisitante.size()) {
			LineUpRow linea = filaVisitante.get(i);
			fila = fila.replace("#nombreVis", escapeHtml(linea.getJugadorName()));
			String cadenaNumero = linea.getJugadorDorsal() + "";
			if (linea.getCapitan() == 1 && linea.getPortero() == 1) {
				cadenaNumero += fila_capitan_portero;
			} else {
				if (linea.getPortero() == 1) {
					cadenaNumero += fila_portero;
				} else {
					if (linea.getCapitan() == 1) {
						cadenaNumero += fila_capitan;
					}
				}
			}

			fila = fila.replace("#numeroVis", cadenaNumero)
					.replace("#amaVis", linea.getEvents().getAmarilla())
					.replace("#dobleVis", linea.getEvents().getDobleAmarilla())
					.replace("#rojaVis", linea.getEvents().getRoja())
					.replace("#golVis", linea.getEvents().getNumGolesResutl());
		} else {
			fila = fila.replace("#nombreVis", "").replace("#numeroVis", "")
					.replace("#amaVis", "").replace("#dobleVis", "")
					.replace("#rojaVis", "").replace("#golVis", "");
		}
		return fila;
	}

	/**
	 * Same pairing as getFilaPlayers, but on fila_tecnico, with only the name and the three card
	 * values; staff rows carry no number or goal count.
	 */
	private String getFilaStaff(int i, List<LineUpRow> filaLocal,
			final List<LineUpRow> filaVisitante) {
		String fila = fila_tecnico;
		if (i < filaLocal.size()) {
			LineUpRow linea = filaLocal.get(i);
			fila = fila.replace("#nombreTecLoc", escapeHtml(linea.getJugadorName()))
					.replace("#amaTecLoc", linea.getEvents().getAmarilla())
					.replace("#dobleTecLoc", linea.getEvents().getDobleAmarilla())
					.replace("#rojaTecLoc", linea.getEvents().getRoja());
		} else {
			fila = fila.replace("#nombreTecLoc", "").replace("#amaTecLoc", "")
					.replace("#dobleTecLoc", "").replace("#rojaTecLoc", "");
		}

		if (i < filaVisitante.size()) {
			LineUpRow linea = filaVisitante.get(i);
			fila = fila.replace("#nombreTecVis", escapeHtml(linea.getJugadorName()))
					.replace("#amaTecVis", linea.getEvents().getAmarilla())
					.replace("#dobleTecVis", linea.getEvents().getDobleAmarilla())
					.replace("#rojaTecVis", linea.getEvents().getRoja());
		} else {
			fila = fila.replace("#nombreTecVis", "").replace("#amaTecVis", "")
					.replace("#dobleTecVis", "").replace("#rojaTecVis", "");
		}

		return fila;
	}

	/**
	 * Escapes the five characters that matter in both element text and quoted attribute values,
	 * which is why URLs pass through it too. A null input returns an empty string, because
	 * String.replace throws NullPointerException when given null as the replacement.
	 */
	private static String escapeHtml(String text) {
		if (text == null) {
			return "";
		}
		// Each special character becomes a longer entity, for example "a<b" becomes "a&lt;b". The
		// builder starts at the input length and grows when entities are added.
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
			case '&':
				sb.append("&amp;");
				break;
			case '<':
				sb.append("&lt;");
				break;
			case '>':
				sb.append("&gt;");
				break;
			case '"':
				sb.append("&quot;");
				break;
			case '\'':
				sb.append("&#39;");
				break;
			default:
				sb.append(c);
			}
		}
		return sb.toString();
	}
}
